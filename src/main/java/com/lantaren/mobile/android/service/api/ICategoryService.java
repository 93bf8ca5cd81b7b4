/*
 * Declares paged Retrofit calls for top-level categories and for the children of one parent
 * category, both returning RestCategoryPaginationModel.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.category.RestCategoryPaginationModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ICategoryService {

    @GET("/mobile/api/v1/categories")
    Call<RestCategoryPaginationModel> fetchCategories(@Query("page") int page);

    /**
     * parentId fills the path segment and page goes to the query string.
     */
    @GET("/mobile/api/v1/categories/{parentId}/sub-categories")
    Call<RestCategoryPaginationModel> fetchSubCategories(@Path("parentId") long parentId, @Query("page") int page);

}
