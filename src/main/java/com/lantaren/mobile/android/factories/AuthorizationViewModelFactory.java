/*
 * Supplies AuthorizationViewModel and DeviceViewModel instances, both built on the shared
 * AuthorizationRepository instance. Each view model is created on its first request, and later
 * calls to the same factory object return that same object. A different factory object makes its
 * own copies.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.AuthorizationRepository;
import com.lantaren.mobile.android.viewmodel.AuthorizationViewModel;
import com.lantaren.mobile.android.viewmodel.DeviceViewModel;

public class AuthorizationViewModelFactory implements ViewModelProvider.Factory {

    private AuthorizationViewModel authorizationViewModel;
    private DeviceViewModel deviceRegistrationViewModel;
    private AuthorizationRepository repository = AuthorizationRepository.getInstance();

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (AuthorizationViewModel.class.isAssignableFrom(modelClass)) {
            if (authorizationViewModel == null)
                authorizationViewModel = new AuthorizationViewModel(repository);
            return (T) authorizationViewModel;
        } else if (DeviceViewModel.class.isAssignableFrom(modelClass)) {
            if (deviceRegistrationViewModel == null)
                deviceRegistrationViewModel = new DeviceViewModel(repository);
            return (T) deviceRegistrationViewModel;
        }
        // Any other requested class, including unrelated ViewModel types, gets null.
        return null;
    }
}
