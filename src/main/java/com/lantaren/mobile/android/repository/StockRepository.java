/*
 * Wraps the stock endpoints of the shared web service in Android LiveData: each public method
 * starts an asynchronous Retrofit call at once and returns a fresh LiveData that later receives
 * exactly one ApiResponse. When an HTTP response arrives, its status code is recorded, and the
 * read methods also attach the body, mapped from its REST type to the internal model, but only
 * when the code is 200 and the body is present. When the call fails without a response, only the
 * throwable is recorded. Save and update requests are converted to their REST form on the caller's
 * thread before sending. All methods share one IStockService taken from WebService when the
 * singleton is built.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.stock.StockMenuDetailModel;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.model.mapper.Internal2RestStockMapper;
import com.lantaren.mobile.android.model.mapper.Rest2InternalStockMapper;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuDetailModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockSaveRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockUpdateRequest;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IStockService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Eagerly created singleton; the private constructor leaves getInstance as the only way to reach
 * it.
 */
public class StockRepository {

    /**
     * Fetched once in the constructor and reused by every request; it is never reassigned
     * afterwards.
     */
    private IStockService service;
    /**
     * Built during class initialisation, so the first use of StockRepository also calls
     * WebService.getInstance().
     */
    private static final StockRepository instance = new StockRepository();

    private StockRepository() {
        service = WebService.getInstance().getStockService();
    }

    public static StockRepository getInstance() {
        return instance;
    }

    /**
     * Reports only the status code and ignores any body; callers tell the outcomes apart by
     * whether a code or a throwable was set, for example a 404 code versus a connection error.
     */
    public LiveData<ApiResponse> deleteStock(int id) {
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        service.deleteStock(id).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                // setValue rather than postValue is used, so this callback has to run on the main
                // thread.
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        // Returned before the call completes, so observers see nothing until one of the two
        // callbacks fires.
        return liveData;
    }

    /**
     * Each call starts a new request and returns a new LiveData; calling it twice sends two
     * requests, and neither result is cached.
     */
    public LiveData<ApiResponse<List<StockPreviewModel>>> getAllStocks() {
        final MutableLiveData<ApiResponse<List<StockPreviewModel>>> liveData = new MutableLiveData<>();
        service.getAllStocks().enqueue(new Callback<List<RestStockPreviewModel>>() {
            @Override
            public void onResponse(Call<List<RestStockPreviewModel>> call, Response<List<RestStockPreviewModel>> response) {
                ApiResponse<List<StockPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                // Any other status, such as 201 or 404, and a 200 with a null body both leave data
                // unset while the code is still reported, so observers must check data for null.
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalStockMapper.mapToStockPreviewModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<List<RestStockPreviewModel>> call, Throwable throwable) {
                ApiResponse<List<StockPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Same status and body rule as the list methods, but the single REST detail object goes
     * through mapToMenuDetailModel.
     */
    public LiveData<ApiResponse<StockMenuDetailModel>> getMenu(int id) {
        final MutableLiveData<ApiResponse<StockMenuDetailModel>> liveData = new MutableLiveData<>();
        service.getMenu(id).enqueue(new Callback<RestStockMenuDetailModel>() {
            @Override
            public void onResponse(Call<RestStockMenuDetailModel> call, Response<RestStockMenuDetailModel> response) {
                ApiResponse<StockMenuDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalStockMapper.mapToMenuDetailModel(response.body()));
                }
                liveData.setValue(apiResponse);

            }

            @Override
            public void onFailure(Call<RestStockMenuDetailModel> call, Throwable throwable) {
                ApiResponse<StockMenuDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }


    /**
     * Uses mapStockMenuPreviewModels, which is a different mapper from the one used for the stock
     * previews above.
     */
    public LiveData<ApiResponse<List<StockMenuPreviewModel>>> getMenus() {
        final MutableLiveData<ApiResponse<List<StockMenuPreviewModel>>> liveData = new MutableLiveData<>();
        service.getMenus().enqueue(new Callback<List<RestStockMenuPreviewModel>>() {
            @Override
            public void onResponse(Call<List<RestStockMenuPreviewModel>> call, Response<List<RestStockMenuPreviewModel>> response) {
                ApiResponse<List<StockMenuPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalStockMapper.mapStockMenuPreviewModels(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<List<RestStockMenuPreviewModel>> call, Throwable throwable) {
                ApiResponse<List<StockMenuPreviewModel>> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Mapping runs synchronously before anything is enqueued, so an exception thrown by the mapper
     * reaches the caller directly instead of arriving through the LiveData.
     */
    public LiveData<ApiResponse> saveStock(StockSaveRequest stockSaveRequest) {
        RestStockSaveRequest request = Internal2RestStockMapper.mapToRestStockSaveRequest(stockSaveRequest);
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        service.saveStock(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Same flow as saveStock: the internal request is converted first, then the response reports
     * only the status code.
     */
    public LiveData<ApiResponse> updateStock(StockUpdateRequest stockUpdateRequest) {
        RestStockUpdateRequest request = Internal2RestStockMapper.mapToRestStockUpdateRequest(stockUpdateRequest);
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        service.updateStock(request).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {
                ApiResponse<Void> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

}
