/*
 * Fetches the agreement as a raw, unparsed ResponseBody.
 */
package com.lantaren.mobile.android.service.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IExtraService {

    @GET("/agreement")
    Call<ResponseBody> getAgreement();

}
