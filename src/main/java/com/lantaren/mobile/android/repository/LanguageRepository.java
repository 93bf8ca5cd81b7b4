/*
 * Fetches the list of available languages and exposes it, mapped to internal models, through
 * LiveData. getAll enqueues the call and returns a new LiveData that gets one ApiResponse: the
 * throwable on transport failure, or the code, with data set only for a 200 that has a body.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalLanguageMapper;
import com.lantaren.mobile.android.model.rest.language.RestLanguageModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.ILanguageService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageRepository {

    /**
     * Eager singleton built at class load. The private constructor makes getInstance the only way
     * to reach it.
     */
    private static final LanguageRepository instance = new LanguageRepository();
    private ILanguageService service;

    private LanguageRepository() {
        service = WebService.getInstance().getLanguageService();
    }

    public static LanguageRepository getInstance() {
        return instance;
    }

    /**
     * Each call sends a new request. Nothing is cached between calls.
     */
    public LiveData<ApiResponse<List<LanguageModel>>> getAll() {
        MutableLiveData<ApiResponse<List<LanguageModel>>> liveData = new MutableLiveData<>();

        service.getAll().enqueue(new Callback<List<RestLanguageModel>>() {
            @Override
            public void onFailure(Call<List<RestLanguageModel>> call, Throwable t) {
                ApiResponse<List<LanguageModel>> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(t);
                liveData.setValue(apiResponse);
            }

            @Override
            public void onResponse(Call<List<RestLanguageModel>> call, Response<List<RestLanguageModel>> response) {
                ApiResponse<List<LanguageModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());

                // A non-200 such as 503 yields code 503 with null data, so observers must check
                // data for null and not only the code.
                if(response.code() == 200) {
                    if(response.body() != null) {
                        List<RestLanguageModel> restLanguageModels = response.body();
                        List<LanguageModel> languageModels = Rest2InternalLanguageMapper.mapToLanguageModels(restLanguageModels);
                        apiResponse.setData(languageModels);
                    }
                }

                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

}
