/*
 * Manages a user's recipe bookmarks through the recipe-extra service: adding, removing and listing
 * them. bookmark and unbookmark report only the status code or throwable, while
 * getBookmarkedRecipes maps the returned recipe previews into bookmarked-preview models. Each
 * method returns a fresh LiveData filled by one ApiResponse from its enqueued callback. The
 * repository holds no cache, so the list must be fetched again to reflect a bookmark change.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalRecipeMapper;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IRecipeExtraService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeExtraRepository {

    /**
     * Eager shared instance. The constructor is public too, and each new instance fetches its own
     * service from WebService.
     */
    private static final RecipeExtraRepository instance = new RecipeExtraRepository();
    private IRecipeExtraService service;

    public RecipeExtraRepository() {
        service = WebService.getInstance().getRecipeExtraService();
    }

    public static RecipeExtraRepository getInstance() {
        return instance;
    }

    /**
     * The response object is typed with the list payload but its data is never set. The LiveData
     * is declared raw, so observers read only the code and the throwable.
     */
    public LiveData<ApiResponse> bookmark(int recipeId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        service.bookmark(recipeId).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

    public LiveData<ApiResponse<List<BookmarkedRecipePreviewModel>>> getBookmarkedRecipes() {
        MutableLiveData<ApiResponse<List<BookmarkedRecipePreviewModel>>> liveData = new MutableLiveData<>();

        // Fetches the current bookmarks from the server on every call.
        service.getBookmarkedRecipes().enqueue(new Callback<List<RestRecipePreviewModel>>() {
            @Override
            public void onFailure(Call<List<RestRecipePreviewModel>> call, Throwable t) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<List<RestRecipePreviewModel>> call, Response<List<RestRecipePreviewModel>> response) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                // Data is set only for a 200 with a body. For example, a 200 with three previews
                // yields three mapped models, while a 401 yields code 401 and null data.
                if(response.code() == 200) {
                    if(response.body() != null) {
                        List<RestRecipePreviewModel> restModels = response.body();
                        List<BookmarkedRecipePreviewModel> recipePreviewModels = Rest2InternalRecipeMapper.mapToBookmarkedRecipePreviewModels(restModels);
                        apiResponse.setData(recipePreviewModels);
                    }
                }

                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

    /**
     * Mirrors bookmark against the unbookmark endpoint. Calling it twice sends two requests, and
     * how the repeat is answered shows only in the returned code.
     */
    public LiveData<ApiResponse> unbookmark(int recipeId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        service.unbookmark(recipeId).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse<List<BookmarkedRecipePreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

}
