/*
 * Declares the Retrofit pair that reads settings with GET and writes them with PUT on the same
 * path. The update returns no body, only the HTTP status.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.user.RestSettingsDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestSettingsUpdateRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface ISettingsService {

    @GET("/mobile/api/v1/settings")
    Call<RestSettingsDetailModel> get();

    @PUT("/mobile/api/v1/settings")
    Call<Void> update(@Body RestSettingsUpdateRequest request);
}
