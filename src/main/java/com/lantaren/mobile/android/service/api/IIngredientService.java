package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.ingredient.RestIngredientPreviewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IIngredientService {

    @GET("/mobile/api/v1/ingredients/all")
    Call<List<RestIngredientPreviewModel>> getAll();

    @GET("/mobile/api/v1/ingredients")
    Call<List<RestIngredientPreviewModel>> getNotStocked();

    /**
     * Overloads the no-argument getNotStocked. The category id fills the {id} segment of a separate
     * route.
     */
    @GET("/mobile/api/v1/ingredients/{id}")
    Call<List<RestIngredientPreviewModel>> getNotStocked(@Path("id") int categoryId);
}
