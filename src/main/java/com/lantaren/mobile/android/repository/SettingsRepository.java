/*
 * Fetches and updates settings through ISettingsService and returns each result as a LiveData that
 * receives one ApiResponse. get maps a 200 body to SettingsDetailModel. update first maps the
 * internal request to its REST form, then publishes only the status code or the failure.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.model.mapper.Internal2RestUserMapper;
import com.lantaren.mobile.android.model.mapper.Rest2InternalUserMapper;
import com.lantaren.mobile.android.model.rest.user.RestSettingsDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestSettingsUpdateRequest;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.ISettingsService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsRepository {
  /**
   * Created at class load. The field is not final and the constructor is public, so other code can
   * make more instances, each with its own service reference, while getInstance returns this one.
   */
  private static SettingsRepository instance = new SettingsRepository();
  private ISettingsService service;

  public SettingsRepository() {
    service = WebService.getInstance().getSettingService();
  }

  public static SettingsRepository getInstance() {
    return instance;
  }

  /**
   * Only a 200 with a non-null body fills data. For example, a 401 gives code 401 and null data,
   * and a 200 with no body gives code 200 and null data.
   */
  public LiveData<ApiResponse<SettingsDetailModel>> get() {
    final MutableLiveData<ApiResponse<SettingsDetailModel>> liveData = new MutableLiveData<>();
    Call<RestSettingsDetailModel> call = service.get();

    call.enqueue(new Callback<RestSettingsDetailModel>() {
      @Override
      public void onFailure(Call<RestSettingsDetailModel> call, Throwable t) {
        ApiResponse<SettingsDetailModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<RestSettingsDetailModel> call, Response<RestSettingsDetailModel> response) {
        ApiResponse<SettingsDetailModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalUserMapper.mapToSettingsDetailModel(response.body()));

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * Mapping runs on the caller's thread before enqueueing, so an exception from the mapper reaches
   * the caller and no request is sent.
   */
  public LiveData<ApiResponse> update(SettingsUpdateRequest request) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    RestSettingsUpdateRequest settingsUpdateRequest = Internal2RestUserMapper.mapToRestSettingsUpdateRequest(request);

    Call<Void> call = service.update(settingsUpdateRequest);
    call.enqueue(new Callback<Void>() {
      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setCode(response.code());

        // setValue needs the main thread, which is where Retrofit delivers callbacks on Android by
        // default.
        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }
}
