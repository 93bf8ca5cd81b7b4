/*
 * Fetches pages of categories from the versioned category service and maps them to internal
 * pagination models for LiveData observers. Two overloads share the same callback logic: one lists
 * top-level categories, the other the children of a parent id. Each call returns a new LiveData
 * that gets one ApiResponse. On transport failure it carries the throwable; otherwise it carries
 * the status code, plus the mapped page only for a 200 with a body.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.category.CategoryPaginationModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalCategoryMapper;
import com.lantaren.mobile.android.model.rest.category.RestCategoryPaginationModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.ICategoryService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryRepository {

    /**
     * Eager singleton built at class load. The private constructor makes getInstance the only way
     * to reach it.
     */
    private static final CategoryRepository instance = new CategoryRepository();
    private ICategoryService categoryServiceV1;

    private CategoryRepository() {
        categoryServiceV1 = WebService.getInstance().getCategoryServiceV1();
    }

    public static CategoryRepository getInstance() {
        return instance;
    }

    /**
     * page is forwarded unchanged. Its base and valid range are whatever fetchCategories accepts,
     * since this class does no checking.
     */
    public LiveData<ApiResponse<CategoryPaginationModel>> getCategories(int page) {
        MutableLiveData<ApiResponse<CategoryPaginationModel>> liveData = new MutableLiveData<>();

        categoryServiceV1
                .fetchCategories(page)
                .enqueue(new Callback<RestCategoryPaginationModel>() {
                    @Override
                    public void onFailure(Call<RestCategoryPaginationModel> call, Throwable t) {
                        ApiResponse<CategoryPaginationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setThrowable(t);
                        liveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestCategoryPaginationModel> call, Response<RestCategoryPaginationModel> response) {
                        ApiResponse<CategoryPaginationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setCode(response.code());

                        // Both checks are needed. A non-200 leaves data null, so a 500 yields code
                        // 500 with no data, and a 200 with an empty body also yields no data.
                        // Callers therefore cannot treat code 200 alone as proof of data.
                        if(response.code() == 200) {
                            if(response.body() != null) {
                                RestCategoryPaginationModel restCategoryPaginationModel = response.body();
                                CategoryPaginationModel categoryPaginationModel = Rest2InternalCategoryMapper.mapToPaginationModel(restCategoryPaginationModel);
                                apiResponse.setData(categoryPaginationModel);
                            }
                        }

                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * Same handling as getCategories(int) but scoped to one parentId. Both overloads map results
     * the same way, so the result type does not say which one produced it.
     */
    public LiveData<ApiResponse<CategoryPaginationModel>> getCategories(long parentId, int page) {
        MutableLiveData<ApiResponse<CategoryPaginationModel>> liveData = new MutableLiveData<>();

        categoryServiceV1
                .fetchSubCategories(parentId, page)
                .enqueue(new Callback<RestCategoryPaginationModel>() {

                    @Override
                    public void onFailure(Call<RestCategoryPaginationModel> call, Throwable t) {
                        ApiResponse<CategoryPaginationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setThrowable(t);
                        liveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestCategoryPaginationModel> call, Response<RestCategoryPaginationModel> response) {
                        ApiResponse<CategoryPaginationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setCode(response.code());

                        // Same rule as the top-level overload: data only for a 200 with a body.
                        if(response.code() == 200) {
                            if(response.body() != null) {
                                RestCategoryPaginationModel restCategoryPaginationModel = response.body();
                                CategoryPaginationModel categoryPaginationModel = Rest2InternalCategoryMapper.mapToPaginationModel(restCategoryPaginationModel);
                                apiResponse.setData(categoryPaginationModel);
                            }
                        }

                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }
}
