/*
 * Turns the unit list endpoint into LiveData through a single eagerly built repository. getAll
 * enqueues the request immediately and returns a new LiveData that later receives one ApiResponse.
 * That response holds the status code, plus the mapped unit list when the code is 200 and the body
 * is not null, or only the throwable when no response was obtained.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalUnitMapper;
import com.lantaren.mobile.android.model.rest.unit.RestUnitModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IUnitService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnitRepository {

    /**
     * Declared before the service field, but the service is assigned in the constructor, so it is
     * set by the time getInstance returns.
     */
    private static final UnitRepository instance = new UnitRepository();
    private IUnitService service;

    private UnitRepository() {
        service = WebService.getInstance().getUnitService();
    }

    public static UnitRepository getInstance() {
        return instance;
    }

    /**
     * No caching: every call issues a fresh request and returns a separate LiveData.
     */
    public LiveData<ApiResponse<List<UnitModel>>> getAll() {
        final MutableLiveData<ApiResponse<List<UnitModel>>> liveData = new MutableLiveData<>();
        service.getAll().enqueue(new Callback<List<RestUnitModel>>() {
            @Override
            public void onResponse(Call<List<RestUnitModel>> call, Response<List<RestUnitModel>> response) {
                ApiResponse<List<UnitModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                // Only a 200 with a non-null body produces data; for example a 500 reports code
                // 500 and leaves data empty.
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUnitMapper.mapToUnitModels(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<List<RestUnitModel>> call, Throwable throwable) {
                ApiResponse<List<UnitModel>> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }
}
