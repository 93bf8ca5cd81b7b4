/*
 * Gathers the device and application calls: application info, a check whether a device id is
 * stored, device registration and a server status probe. Each one goes straight to an
 * AuthorizationRepository.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ApplicationModel;
import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.repository.AuthorizationRepository;

public class DeviceViewModel extends ViewModel {

    private AuthorizationRepository repository;

    /**
     * Uses the same repository type as AuthorizationViewModel; whether both get one shared
     * instance depends on the caller.
     */
    public DeviceViewModel(AuthorizationRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<ApplicationModel>> getApplication() {
        return repository.getApplication();
    }

    /**
     * deviceId is not checked, so null or empty values reach the repository as given.
     */
    public LiveData<ApiResponse> isDeviceSaved(String deviceId) {
        return repository.isDeviceSaved(deviceId);
    }

    public LiveData<ApiResponse> save(DeviceModel model) {
        return repository.saveDevice(model);
    }

    public LiveData<ApiResponse> serverStatus() {
        return repository.serverStatus();
    }
}
