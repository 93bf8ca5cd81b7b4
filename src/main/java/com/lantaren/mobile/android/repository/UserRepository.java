/*
 * Exposes the user endpoints (following, follower lists, profiles, the current user and profile
 * updates) as LiveData over one shared IUserService. Each method enqueues its Retrofit call
 * immediately and returns a new LiveData that later receives one ApiResponse. That response
 * carries the status code, plus mapped data for the read calls when the code is 200 and the body
 * is not null; on a transport failure it carries only the throwable. The update method also builds
 * a multipart request: the JSON form of the request, plus an optional file part.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.model.internal.user.UserFollowPaginationModel;
import com.lantaren.mobile.android.model.internal.user.UserModel;
import com.lantaren.mobile.android.model.internal.user.UserUpdateRequest;
import com.lantaren.mobile.android.model.mapper.Internal2RestUserMapper;
import com.lantaren.mobile.android.model.mapper.Rest2InternalUserMapper;
import com.lantaren.mobile.android.model.rest.user.RestUserDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestUserFollowPaginationModel;
import com.lantaren.mobile.android.model.rest.user.RestUserSignModel;
import com.lantaren.mobile.android.model.rest.user.RestUserUpdateRequest;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IUserService;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRepository {

    /**
     * Initialised while the static instance is created, so WebService is consulted once, when this
     * class is first used.
     */
    private IUserService service = WebService.getInstance().getUserService();
    private static final UserRepository instance = new UserRepository();

    public static UserRepository getInstance() {
        return instance;
    }

    /**
     * Only the status code is reported; whether the follow took effect is left to the caller to
     * judge from that code.
     */
    public LiveData<ApiResponse> follow(int id) {
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        service.follow(id).enqueue(new Callback<Void>() {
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
     * id and page are passed to the service unchanged, with no range check here; a page the server
     * rejects simply comes back as a non-200 code with no data.
     */
    public LiveData<ApiResponse<UserFollowPaginationModel>> getFollowers(int id, int page) {
        final MutableLiveData<ApiResponse<UserFollowPaginationModel>> liveData = new MutableLiveData<>();
        service.getFollowers(id, page).enqueue(new Callback<RestUserFollowPaginationModel>() {
            @Override
            public void onResponse(Call<RestUserFollowPaginationModel> call, Response<RestUserFollowPaginationModel> response) {
                ApiResponse<UserFollowPaginationModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUserMapper.mapToFollowPaginationModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<RestUserFollowPaginationModel> call, Throwable throwable) {
                ApiResponse<UserFollowPaginationModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Shares the response type and mapper with getFollowers; only the service call differs.
     */
    public LiveData<ApiResponse<UserFollowPaginationModel>> getFollowing(int id, int page) {
        final MutableLiveData<ApiResponse<UserFollowPaginationModel>> liveData = new MutableLiveData<>();
        service.getFollowing(id, page).enqueue(new Callback<RestUserFollowPaginationModel>() {
            @Override
            public void onResponse(Call<RestUserFollowPaginationModel> call, Response<RestUserFollowPaginationModel> response) {
                ApiResponse<UserFollowPaginationModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUserMapper.mapToFollowPaginationModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<RestUserFollowPaginationModel> call, Throwable throwable) {
                ApiResponse<UserFollowPaginationModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Has no id argument, unlike the overload below; both map the body with mapToUserDetailModel
     * under the same 200-and-non-null rule.
     */
    public LiveData<ApiResponse<UserDetailModel>> getProfile() {
        final MutableLiveData<ApiResponse<UserDetailModel>> liveData = new MutableLiveData<>();
        service.getProfile().enqueue(new Callback<RestUserDetailModel>() {
            @Override
            public void onResponse(Call<RestUserDetailModel> call, Response<RestUserDetailModel> response) {
                ApiResponse<UserDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUserMapper.mapToUserDetailModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<RestUserDetailModel> call, Throwable throwable) {
                ApiResponse<UserDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    public LiveData<ApiResponse<UserDetailModel>> getProfile(int id) {
        final MutableLiveData<ApiResponse<UserDetailModel>> liveData = new MutableLiveData<>();
        service.getProfile(id).enqueue(new Callback<RestUserDetailModel>() {
            @Override
            public void onResponse(Call<RestUserDetailModel> call, Response<RestUserDetailModel> response) {
                ApiResponse<UserDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUserMapper.mapToUserDetailModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<RestUserDetailModel> call, Throwable throwable) {
                ApiResponse<UserDetailModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * The REST sign model is converted to UserModel, so the LiveData type differs from the REST
     * type delivered by the service.
     */
    public LiveData<ApiResponse<UserModel>> getUser() {
        final MutableLiveData<ApiResponse<UserModel>> liveData = new MutableLiveData<>();
        service.getUser().enqueue(new Callback<RestUserSignModel>() {
            @Override
            public void onResponse(Call<RestUserSignModel> call, Response<RestUserSignModel> response) {
                ApiResponse<UserModel> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalUserMapper.mapToSignModel(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<RestUserSignModel> call, Throwable throwable) {
                ApiResponse<UserModel> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }

    /**
     * Mirrors follow: the response body is ignored and only the code or throwable is delivered.
     */
    public LiveData<ApiResponse> unfollow(int id) {
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        service.unfollow(id).enqueue(new Callback<Void>() {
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
     * userUpdateRequest must not be null, because isImageChanged is called on it before anything
     * is enqueued; an exception from the mapper or from Gson is also thrown here rather than
     * delivered through the LiveData.
     */
    public LiveData<ApiResponse> update(UserUpdateRequest userUpdateRequest) {
        final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
        RestUserUpdateRequest request = Internal2RestUserMapper.mapToRestUserUpdateRequest(userUpdateRequest);

        // The whole request is serialised by Gson into one JSON string, sent as a single body
        // whose media type is MultipartBody.FORM.
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, new Gson().toJson(request));

        // Stays null when no new image is sent, so the service call receives null for its file
        // argument.
        MultipartBody.Part file = null;
        // Both conditions are needed: a changed flag with no file, or a file with the flag off,
        // each leave out the file part.
        if (userUpdateRequest.isImageChanged() && userUpdateRequest.getFile() != null) {
            // The MediaType is parsed from the content type the caller supplied, so that value has
            // to be a parseable media type string.
            RequestBody fileBody = RequestBody.create(MediaType.parse(userUpdateRequest.getContentType()), userUpdateRequest.getFile());
            // The part is named "file" and keeps the local file's name, for example a file at some
            // path ending in photo.jpg is sent with the filename photo.jpg.
            file = MultipartBody.Part.createFormData("file", userUpdateRequest.getFile().getName(), fileBody);
        }

        // The JSON body and the optional file part are sent together in one call; only the status
        // code comes back.
        service.update(requestBody, file).enqueue(new Callback<Void>() {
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
