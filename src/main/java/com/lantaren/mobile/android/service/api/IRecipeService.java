/*
 * Declares the Retrofit calls for recipes: paged listings by owner, category and keyword,
 * multipart create and update, and fetch or delete by id. It also covers publish toggling and a
 * summary that is posted and then read back. Paged calls share a page query parameter and return
 * RestRecipePaginationModel. State-changing calls return Call<Void>, so they expose only the HTTP
 * status.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.recipe.RestRecipeDetailModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePaginationModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryRequest;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IRecipeService {

    @GET("/mobile/api/v1/users/recipes")
    Call<RestRecipePaginationModel> getUserRecipes(@Query("page") int page);

    @GET("/mobile/api/v1/users/{userId}/recipes")
    Call<RestRecipePaginationModel> getUserRecipes(@Path("userId") int userId,
                                                   @Query("page") int page);

    /**
     * The request part is sent under the form name "request", and the file part carries its own
     * name and headers from MultipartBody.Part.
     */
    @Multipart
    @POST("/mobile/api/v1/recipes")
    Call<Void> save(@Part("request") RequestBody request, @Part MultipartBody.Part file);

    /**
     * Uses the same two-part form as save, sent with PUT to the same path, and no id appears in
     * the URL.
     */
    @Multipart
    @PUT("/mobile/api/v1/recipes")
    Call<Void> update(@Part("request") RequestBody request, @Part MultipartBody.Part file);

    @GET("/mobile/api/v1/recipes/stock")
    Call<List<RestRecipePreviewModel>> fetchStockRecipes();

    @GET("/mobile/api/v1/recipes/{id}")
    Call<RestRecipeDetailModel> get(@Path("id") int id);

    @GET("/mobile/api/v1/categories/{categoryId}/recipes")
    Call<RestRecipePaginationModel> getAll(@Path("categoryId") int categoryId,
                                           @Query("page") int page);

    @DELETE("/mobile/api/v1/recipes/{id}")
    Call<Void> delete(@Path("id") int id);

    @POST("/mobile/api/v1/recipes/{id}/publish")
    Call<Void> publish(@Path("id") int id);

    @POST("/mobile/api/v1/recipes/{id}/unpublish")
    Call<Void> unPublish(@Path("id") int id);

    /**
     * completeRecipe posts a summary body for the recipe id, and getRecipeSummary reads it back
     * from the same path with GET.
     */
    @POST("/mobile/api/v1/recipes/{id}/summary")
    Call<Void> completeRecipe(@Path("id") int id, @Body RestRecipeSummaryRequest summaryRequest);

    @GET("/mobile/api/v1/recipes/{id}/summary")
    Call<RestRecipeSummaryModel> getRecipeSummary(@Path("id") int id);

    /**
     * Retrofit leaves a null keyword out of the query string, so only page is sent.
     */
    @GET("/mobile/api/v1/recipes/search")
    Call<RestRecipePaginationModel> search(@Query("keyword") String keyword,
                                           @Query("page") int page);

}
