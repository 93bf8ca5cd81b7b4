/*
 * Wraps the REST authorization endpoints behind LiveData: sign in and sign up, password reset and
 * change, device registration, app version info and server status. Each public method builds a
 * request model, either directly or through a mapper, and enqueues it asynchronously on the
 * service fetched from WebService when the class loads. It returns a fresh MutableLiveData that
 * receives one ApiResponse: the throwable when the call fails outright, otherwise the HTTP status
 * code plus mapped data where there is any. Only signIn touches shared state, storing the returned
 * token in FriseStore.TOKEN.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ApplicationModel;
import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.model.internal.user.CredentialModel;
import com.lantaren.mobile.android.model.internal.user.UserSaveRequest;
import com.lantaren.mobile.android.model.mapper.Internal2RestDeviceMapper;
import com.lantaren.mobile.android.model.mapper.Internal2RestUserMapper;
import com.lantaren.mobile.android.model.rest.common.RestStatusModel;
import com.lantaren.mobile.android.model.rest.device.RestDeviceSaveRequest;
import com.lantaren.mobile.android.model.rest.user.RestApplicationModel;
import com.lantaren.mobile.android.model.rest.user.RestCredentialModel;
import com.lantaren.mobile.android.model.rest.user.RestForgetPasswordModel;
import com.lantaren.mobile.android.model.rest.user.RestSignInModel;
import com.lantaren.mobile.android.model.rest.user.RestSignUpModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IAuthorizationService;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign In / Up
 */
public class AuthorizationRepository {

    /**
     * Created eagerly when the class is first loaded, so WebService must already be able to hand
     * out its services at that point. Every caller shares this instance and its service reference.
     */
    private static final AuthorizationRepository instance = new AuthorizationRepository();
    /**
     * Assigned once in the constructor and only read afterwards. The repository keeps no per-call
     * state, so overlapping requests each work only through their own LiveData.
     */
    private IAuthorizationService authorizationService;

    private AuthorizationRepository() {
        authorizationService = WebService.getInstance().getAuthorizationService();
    }

    public static AuthorizationRepository getInstance() {
        return instance;
    }

    /**
     * Asks for a password reset for the given email and reports only the outcome. For example, a
     * 200 and a 404 both arrive through onResponse and differ only in the ApiResponse code, while
     * a network error arrives with the throwable and no code.
     */
    public LiveData<ApiResponse> forgetPassword(String email) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        RestForgetPasswordModel model = new RestForgetPasswordModel();
        model.setEmail(email);

        // enqueue returns at once, so the LiveData is returned empty and filled later. Observers
        // added after the value arrives still receive it, because LiveData keeps its latest value.
        authorizationService
                .forgetPassword(model)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // onFailure covers transport or conversion errors that produce no HTTP
                        // response, so only the throwable is set and the code keeps its default.
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setThrowable(t);
                        // setValue is only allowed on the main thread, so this relies on Retrofit
                        // delivering callbacks there, which is its Android default.
                        liveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // Retrofit calls onResponse for every HTTP status, error codes included,
                        // so callers must check the code rather than treat this path as success.
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setCode(response.code());
                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * Fetches app version info and copies it field by field into an ApplicationModel: the
     * forced-update flag, store URL, minimum version and package name.
     */
    public LiveData<ApiResponse<ApplicationModel>> getApplication() {
        MutableLiveData<ApiResponse<ApplicationModel>> applicationLiveData = new MutableLiveData<>();

        authorizationService
                .getApplication()
                .enqueue(new Callback<RestApplicationModel>() {
                    @Override
                    public void onFailure(Call<RestApplicationModel> call, Throwable t) {
                        ApiResponse<ApplicationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setThrowable(t);
                        applicationLiveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestApplicationModel> call, Response<RestApplicationModel> response) {
                        ApiResponse<ApplicationModel> apiResponse = new ApiResponse<>();
                        apiResponse.setCode(response.code());

                        // There is no status check here, unlike signIn. Retrofit only gives a body
                        // for 2xx responses, so any success code with a body yields data, while
                        // error codes leave data null.
                        if(response.body() != null) {
                            RestApplicationModel restApplicationModel = response.body();
                            ApplicationModel applicationModel = new ApplicationModel();
                            applicationModel.setForceUpdate(restApplicationModel.isForceUpdate());
                            applicationModel.setMarketUrl(restApplicationModel.getMarketUrl());
                            applicationModel.setMinVersion(restApplicationModel.getMinVersion());
                            applicationModel.setAppPackageName(restApplicationModel.getAppPackageName());

                            apiResponse.setData(applicationModel);
                        }

                        applicationLiveData.setValue(apiResponse);
                    }
                });

        return applicationLiveData;
    }

    /**
     * Asks whether the device id is already registered. The answer is carried by the status code
     * alone; the RestStatusModel body is ignored.
     */
    public LiveData<ApiResponse> isDeviceSaved(String deviceId) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        authorizationService
                .isDeviceExists(deviceId)
                .enqueue(new Callback<RestStatusModel>() {
                    @Override
                    public void onFailure(Call<RestStatusModel> call, Throwable t) {
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setThrowable(t);
                        liveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestStatusModel> call, Response<RestStatusModel> response) {
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setCode(response.code());
                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * The mapper runs synchronously before the call is enqueued, so an exception from it reaches
     * the caller directly instead of becoming an ApiResponse throwable.
     */
    public LiveData<ApiResponse> saveDevice(DeviceModel deviceModel) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        RestDeviceSaveRequest restModel = Internal2RestDeviceMapper.mapToRestDeviceSaveRequest(deviceModel);
        authorizationService
                .saveDevice(restModel)
                .enqueue(new Callback<Void>() {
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
                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * Server health check that, like isDeviceSaved, reports only the code or the throwable.
     */
    public LiveData<ApiResponse> serverStatus() {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        authorizationService
                .serverStatus()
                .enqueue(new Callback<RestStatusModel>() {
                    @Override
                    public void onFailure(Call<RestStatusModel> call, Throwable t) {

                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setThrowable(t);
                        liveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestStatusModel> call, Response<RestStatusModel> response) {
                        ApiResponse apiResponse = new ApiResponse();
                        apiResponse.setCode(response.code());
                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * Signs in with mapped credentials. The mapping runs before enqueueing, so mapper errors are
     * thrown to the caller.
     */
    public LiveData<ApiResponse<CredentialModel>> signIn(AuthorizationModel model) {
        MutableLiveData<ApiResponse<CredentialModel>> credentialLiveData = new MutableLiveData<>();

        RestSignInModel restModel = Internal2RestUserMapper.mapToRestSignInModel(model);
        authorizationService
                .signIn(restModel)
                .enqueue(new Callback<RestCredentialModel>() {
                    @Override
                    public void onFailure(Call<RestCredentialModel> call, Throwable t) {
                        ApiResponse<CredentialModel> apiResponse = new ApiResponse<>();
                        apiResponse.setThrowable(t);
                        credentialLiveData.setValue(apiResponse);
                    }

                    @Override
                    public void onResponse(Call<RestCredentialModel> call, Response<RestCredentialModel> response) {
                        ApiResponse<CredentialModel> apiResponse = new ApiResponse<>();
                        apiResponse.setCode(response.code());

                        // Data is built only for exactly 200. Any other code, including other 2xx
                        // values, yields the code with null data.
                        if(response.code() == 200) {
                            RestCredentialModel restCredentialModel = response.body();
                            // Stored in the static FriseStore.TOKEN before the LiveData is
                            // updated, so code reacting to this result can already read the new
                            // token.
                            FriseStore.TOKEN = restCredentialModel.getToken();

                            CredentialModel credentialModel = new CredentialModel();
                            credentialModel.setToken(restCredentialModel.getToken());

                            // expiresIn is a lifetime in seconds, counted from when the device
                            // handles the response. For example, with expiresIn 3600 and a
                            // response handled at 10:00:00 local time, expiresAt becomes 11:00:00.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.SECOND, restCredentialModel.getExpiresIn());
                            credentialModel.setExpiresAt(calendar.getTime());

                            apiResponse.setData(credentialModel);
                        }

                        credentialLiveData.setValue(apiResponse);
                    }
                });

        return credentialLiveData;
    }

    /**
     * Registers a new user from the mapped save request and reports only the code or the
     * throwable. No token is stored, unlike signIn.
     */
    public LiveData<ApiResponse> signUp(UserSaveRequest saveRequest) {
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        RestSignUpModel model = Internal2RestUserMapper.mapToRestSignUpModel(saveRequest);

        authorizationService
                .signUp(model)
                .enqueue(new Callback<Void>() {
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
                        liveData.setValue(apiResponse);
                    }
                });

        return liveData;
    }

    /**
     * Change Password
     */
    public LiveData<ApiResponse> updatePassword(String password) {
        // Sends only the new password. It reuses the forget-password model and leaves its email
        // unset.
        MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();

        RestForgetPasswordModel model = new RestForgetPasswordModel();
        model.setPassword(password);

        // Handled the same way as the other code-only calls: throwable on transport failure,
        // status code otherwise.
        authorizationService.updatePassword(model).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                ApiResponse response = new ApiResponse();
                response.setThrowable(t);
                liveData.setValue(response);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                ApiResponse apiResponse = new ApiResponse();
                apiResponse.setCode(response.code());
                liveData.setValue(apiResponse);
            }
        });

        return liveData;
    }

}
