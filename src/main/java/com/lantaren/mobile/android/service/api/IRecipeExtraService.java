/*
 * Declares Retrofit calls to list, add and remove recipe bookmarks.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRecipeExtraService {

    @GET("/mobile/api/v1/bookmarks")
    Call<List<RestRecipePreviewModel>> getBookmarkedRecipes();

    /**
     * Bookmarking sends the recipe id as a recipeId query parameter rather than a body, while
     * unbookmarking puts it in the path.
     */
    @POST("/mobile/api/v1/bookmarks")
    Call<Void> bookmark(@Query("recipeId") int recipeId);

    @DELETE("/mobile/api/v1/bookmarks/{recipeId}")
    Call<Void> unbookmark(@Path("recipeId") int recipeId);
}
