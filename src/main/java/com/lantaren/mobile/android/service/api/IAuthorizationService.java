/*
 * Declares Retrofit calls for sign-in, sign-up, password recovery, a server ping, application info
 * and device registration. Each method only builds a Call, which runs when it is executed or
 * enqueued. Paths without a leading slash are resolved against the base URL's path. Paths starting
 * with a slash replace that path from the host root, so the two groups can reach different
 * prefixes.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.common.RestStatusModel;
import com.lantaren.mobile.android.model.rest.device.RestDeviceSaveRequest;
import com.lantaren.mobile.android.model.rest.user.RestApplicationModel;
import com.lantaren.mobile.android.model.rest.user.RestCredentialModel;
import com.lantaren.mobile.android.model.rest.user.RestForgetPasswordModel;
import com.lantaren.mobile.android.model.rest.user.RestSignInModel;
import com.lantaren.mobile.android.model.rest.user.RestSignUpModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IAuthorizationService {

    @POST("sign-in")
    Call<RestCredentialModel> signIn(@Body RestSignInModel model);

    @POST("sign-up")
    Call<Void> signUp(@Body RestSignUpModel model);

    @POST("forget-password")
    Call<Void> forgetPassword(@Body RestForgetPasswordModel model);

    @GET("/ping")
    Call<RestStatusModel> serverStatus();

    @POST("/mobile/api/v1/users/update-password")
    Call<Void> updatePassword(@Body RestForgetPasswordModel model);

    @GET("/application")
    Call<RestApplicationModel> getApplication();

    @POST("v1/device")
    Call<Void> saveDevice(@Body RestDeviceSaveRequest request);

    /**
     * The deviceId string is URL-encoded into the path segment.
     */
    @GET("v1/device/{deviceId}")
    Call<RestStatusModel> isDeviceExists(@Path("deviceId") String deviceId);
}
