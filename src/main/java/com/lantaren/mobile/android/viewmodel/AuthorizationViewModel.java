/*
 * Gives a screen the account actions: sign-in, sign-up, a request for a password reset and a
 * password change. Each one goes to the single AuthorizationRepository given to the constructor.
 * Each method returns the repository's LiveData as it is and caches nothing, so every call yields
 * whatever LiveData the repository hands back.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.model.internal.user.CredentialModel;
import com.lantaren.mobile.android.model.internal.user.UserSaveRequest;
import com.lantaren.mobile.android.repository.AuthorizationRepository;

public class AuthorizationViewModel extends ViewModel {

    private AuthorizationRepository repository;

    public AuthorizationViewModel(AuthorizationRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse> forgetPassword(String email) {
        return repository.forgetPassword(email);
    }

    /**
     * Only signIn returns a typed body, a CredentialModel; the other calls return a raw
     * ApiResponse whose body type is not fixed here.
     */
    public LiveData<ApiResponse<CredentialModel>> signIn(AuthorizationModel model) {
        return repository.signIn(model);
    }

    public LiveData<ApiResponse> signUp(UserSaveRequest model) {
        return repository.signUp(model);
    }

    public LiveData<ApiResponse> updatePassword(String password) {
        return repository.updatePassword(password);
    }
}
