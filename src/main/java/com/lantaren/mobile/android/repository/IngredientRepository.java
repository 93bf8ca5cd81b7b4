/*
 * Loads ingredient previews in three variants: all ingredients, those not fully stocked, and those
 * not stocked within one category. All three map the result with the same mapper. Each method
 * enqueues its call and returns a new LiveData that receives one ApiResponse: the throwable on
 * transport failure, otherwise the code, with the mapped list only when the code is 200 and a body
 * is present. The three callbacks are identical apart from the endpoint they call.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalIngredientMapper;
import com.lantaren.mobile.android.model.rest.ingredient.RestIngredientPreviewModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IIngredientService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IngredientRepository {

    /**
     * Eager shared instance created at class load. The constructor is public, so a separately
     * constructed instance fetches its own service reference.
     */
    private static IngredientRepository instance = new IngredientRepository();
    private IIngredientService service;

    public IngredientRepository() {
        service = WebService.getInstance().getIngredientService();
    }

    public static IngredientRepository getInstance() {
        return instance;
    }

    /**
     * Requests every ingredient preview and maps the list on success.
     */
    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getAll() {
        MutableLiveData<ApiResponse<List<IngredientPreviewModel>>> liveData = new MutableLiveData<>();

        service.getAll().enqueue(new Callback<List<RestIngredientPreviewModel>>() {
            @Override
            public void onFailure(Call<List<RestIngredientPreviewModel>> call, Throwable t) {
                ApiResponse<List<IngredientPreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<List<RestIngredientPreviewModel>> call, Response<List<RestIngredientPreviewModel>> response) {
                ApiResponse<List<IngredientPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                // For example, a 200 with two items gives a two-element mapped list, while a 200
                // with a null body, or a 401, gives null data. An empty list and missing data are
                // therefore distinct outcomes.
                if(response.code() == 200) {
                    if(response.body() != null) {
                        List<RestIngredientPreviewModel> restModels = response.body();
                        List<IngredientPreviewModel> ingredients = Rest2InternalIngredientMapper.mapToIngredientPreviewModels(restModels);
                        apiResponse.setData(ingredients);
                    }
                }

                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

    /**
     * Calls the service's no-argument getNotStocked. The repository method is named differently,
     * but the response handling matches getAll.
     */
    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getNotAllStocked() {
        MutableLiveData<ApiResponse<List<IngredientPreviewModel>>> liveData = new MutableLiveData<>();

        service.getNotStocked().enqueue(new Callback<List<RestIngredientPreviewModel>>() {
            @Override
            public void onFailure(Call<List<RestIngredientPreviewModel>> call, Throwable t) {
                ApiResponse<List<IngredientPreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<List<RestIngredientPreviewModel>> call, Response<List<RestIngredientPreviewModel>> response) {
                ApiResponse<List<IngredientPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                if(response.code() == 200) {
                    if(response.body() != null) {
                        List<RestIngredientPreviewModel> restModels = response.body();
                        List<IngredientPreviewModel> ingredients = Rest2InternalIngredientMapper.mapToIngredientPreviewModels(restModels);
                        apiResponse.setData(ingredients);
                    }
                }

                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

    /**
     * categoryId is an int here, whereas CategoryRepository takes long parent ids, so this method
     * only accepts ids within int range.
     */
    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getNotStockedByCategoryId(int categoryId) {
        MutableLiveData<ApiResponse<List<IngredientPreviewModel>>> liveData = new MutableLiveData<>();

        // Uses the getNotStocked overload that takes a category id. Mapping and null handling are
        // unchanged.
        service.getNotStocked(categoryId).enqueue(new Callback<List<RestIngredientPreviewModel>>() {
            @Override
            public void onFailure(Call<List<RestIngredientPreviewModel>> call, Throwable t) {
                ApiResponse<List<IngredientPreviewModel>> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<List<RestIngredientPreviewModel>> call, Response<List<RestIngredientPreviewModel>> response) {
                ApiResponse<List<IngredientPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                // Same rule as the other two variants: a list only for a 200 with a body.
                if(response.code() == 200) {
                    if(response.body() != null) {
                        List<RestIngredientPreviewModel> restModels = response.body();
                        List<IngredientPreviewModel> ingredients = Rest2InternalIngredientMapper.mapToIngredientPreviewModels(restModels);
                        apiResponse.setData(ingredients);
                    }
                }

                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

}
