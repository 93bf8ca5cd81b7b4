/*
 * Exposes the list of languages from a LanguageRepository, passing its LiveData through unchanged.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.repository.LanguageRepository;

import java.util.List;

public class LanguageViewModel extends ViewModel {

    private LanguageRepository repository;

    public LanguageViewModel(LanguageRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<List<LanguageModel>>> getAll() {
        // Each call asks the repository again, because nothing is cached here, unlike in
        // TimelineViewModel and UserViewModel.
        return repository.getAll();
    }
}
