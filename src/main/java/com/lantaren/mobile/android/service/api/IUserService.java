/*
 * Declares Retrofit calls for users: the auth and profile reads with no id, and another user's
 * profile by id. It also covers paged following and follower lists, follow and unfollow, and a
 * multipart user update. Id-based calls put the id into the path, and follow changes return only
 * an HTTP status.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.user.RestUserDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestUserFollowPaginationModel;
import com.lantaren.mobile.android.model.rest.user.RestUserSignModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserService {

    @GET("/mobile/api/v1/users/auth")
    Call<RestUserSignModel> getUser();

    /**
     * This no-argument getProfile and the overload taking userId hit different paths, and the
     * overload inserts the id before /profile.
     */
    @GET("/mobile/api/v1/users/profile")
    Call<RestUserDetailModel> getProfile();

    @GET("/mobile/api/v1/users/{id}/following")
    Call<RestUserFollowPaginationModel> getFollowing(@Path("id") int id, @Query("page") int page);

    @GET("/mobile/api/v1/users/{id}/followers")
    Call<RestUserFollowPaginationModel> getFollowers(@Path("id") int id, @Query("page") int page);

    @GET("/mobile/api/v1/users/{id}/profile")
    Call<RestUserDetailModel> getProfile(@Path("id") int userId);

    @POST("/mobile/api/v1/users/{id}/follow")
    Call<Void> follow(@Path("id") int id);

    @POST("/mobile/api/v1/users/{id}/unfollow")
    Call<Void> unfollow(@Path("id") int id);

    /**
     * Sends a form part named "request" plus a file part that carries its own name, using PUT.
     */
    @Multipart
    @PUT("/mobile/api/v1/users")
    Call<Void> update(@Part("request") RequestBody request, @Part MultipartBody.Part file);
}
