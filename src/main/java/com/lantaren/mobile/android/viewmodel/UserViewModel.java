/*
 * Serves user and social features through a UserRepository: profiles, the user record, follow and
 * unfollow, follower and following pages, and profile updates. Only the result of the no-argument
 * getProfile is kept in a field. setProfile replaces that stored value, and every other call goes
 * to the repository each time.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.model.internal.user.UserFollowPaginationModel;
import com.lantaren.mobile.android.model.internal.user.UserModel;
import com.lantaren.mobile.android.model.internal.user.UserUpdateRequest;
import com.lantaren.mobile.android.repository.UserRepository;

public class UserViewModel extends ViewModel {

    private UserRepository repository;
    private LiveData<ApiResponse<UserDetailModel>> profile;

    public UserViewModel( UserRepository repository){
        this.repository = repository;
    }

    public LiveData<ApiResponse> follow(int userId) {
        return repository.follow(userId);
    }

    public LiveData<ApiResponse<UserFollowPaginationModel>> getFollowers(int userId, int page) {
        return repository.getFollowers(userId, page);
    }

    public LiveData<ApiResponse<UserFollowPaginationModel>> getFollowing(int userId, int page) {
        return repository.getFollowing(userId, page);
    }

    public LiveData<ApiResponse<UserDetailModel>> getProfile(){
        // The first call, or the first call after setProfile(null), fetches the profile; later
        // calls reuse the stored LiveData, so a changed profile shows only if that LiveData
        // updates or setProfile resets it.
        if(profile == null){
            profile = repository.getProfile();
        }

        return profile;
    }

    public LiveData<ApiResponse<UserDetailModel>> getProfile(int userId){
        // A profile fetched by userId is not cached, even when it belongs to the same user as the
        // no-argument form.
        return repository.getProfile(userId);
    }

    public LiveData<ApiResponse<UserModel>> getUser(){
        return repository.getUser();
    }

    public void setProfile(LiveData<ApiResponse<UserDetailModel>> profile) {
        this.profile = profile;
    }

    public LiveData<ApiResponse> unfollow(int userId) {
        return repository.unfollow(userId);
    }

    public LiveData<ApiResponse> update(UserUpdateRequest model){
        return repository.update(model);
    }
}
