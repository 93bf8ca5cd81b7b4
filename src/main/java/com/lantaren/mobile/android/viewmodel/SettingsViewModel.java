/*
 * Reads and writes the user's settings through a SettingsRepository, returning a detail model on
 * read and an untyped response on update.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.repository.SettingsRepository;

public class SettingsViewModel extends ViewModel {

    private SettingsRepository repository;

    public SettingsViewModel(SettingsRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<SettingsDetailModel>> get() {
        return repository.get();
    }

    public LiveData<ApiResponse> update(SettingsUpdateRequest settings) {
        // The request type comes from the shopping model package, not the setting package where
        // the detail model lives.
        return repository.update(settings);
    }
}
