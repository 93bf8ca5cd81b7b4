/*
 * Loads the agreement text as a raw response body and hands it to LiveData observers as a String.
 * The single call is enqueued on the extra service, and the returned LiveData receives one
 * ApiResponse: the throwable on failure, or the status code plus the body text.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IExtraService;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExtraRepository {

    /**
     * Eager shared instance. The constructor is public as well, and each new instance fetches its
     * own service from WebService.
     */
    private static ExtraRepository instance = new ExtraRepository();
    private IExtraService service;

    public ExtraRepository() {
        service = WebService.getInstance().getExtraService();
    }

    public static ExtraRepository getInstance() {
        return instance;
    }

    public LiveData<ApiResponse<String>> getAgreement() {
        MutableLiveData<ApiResponse<String>> liveData = new MutableLiveData<>();

        // ResponseBody is requested rather than a converted type, so the agreement text comes back
        // unparsed.
        service.getAgreement().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ApiResponse<String> response = new ApiResponse<>();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponse<String> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                // Only 2xx responses carry a body here, so an error code yields the code with null
                // data; errorBody is not read.
                if(response.body() != null) {
                    try {
                        // string() reads the whole body into memory and closes it, so it can be
                        // consumed only once. If reading fails the caller gets the code with null
                        // data and the throwable.
                        apiResponse.setData(response.body().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        apiResponse.setThrowable(e);
                    }
                }
                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

}
