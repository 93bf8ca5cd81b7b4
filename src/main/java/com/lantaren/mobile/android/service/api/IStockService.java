/*
 * Declares Retrofit calls for stock and stock menus. On one path, stocks are listed, created with
 * POST, updated with PUT and deleted by id. Menus are only read here, either as a preview list or
 * as one detail by id.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.stock.RestStockMenuDetailModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockSaveRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockUpdateRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface IStockService {

    @GET("/mobile/api/v1/stocks")
    Call<List<RestStockPreviewModel>> getAllStocks();

    @GET("/mobile/api/v1/stock-menus")
    Call<List<RestStockMenuPreviewModel>> getMenus();

    @GET("/mobile/api/v1/stock-menus/{id}")
    Call<RestStockMenuDetailModel> getMenu(@Path("id") int id);

    /**
     * Update and save share the path and put no id in the URL; they differ only in HTTP method and
     * request body type.
     */
    @PUT("/mobile/api/v1/stocks")
    Call<Void> updateStock(@Body RestStockUpdateRequest updateRequest);

    @POST("/mobile/api/v1/stocks")
    Call<Void> saveStock(@Body RestStockSaveRequest saveRequest);

    @DELETE("/mobile/api/v1/stocks/{id}")
    Call<Void> deleteStock(@Path("id") int id);

}
