/*
 * Serves StockMenuViewModel and StockViewModel from a single factory object reached through
 * getInstance. Both view models are built lazily on the same shared StockRepository instance and
 * then cached. Each later create call for either class returns the object made first, and any
 * other class yields null.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.StockRepository;
import com.lantaren.mobile.android.viewmodel.StockMenuViewModel;
import com.lantaren.mobile.android.viewmodel.StockViewModel;

public class StockViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The private constructor keeps this the only factory object, so every caller shares the
     * cached view models below.
     */
    private static StockViewModelFactory instance = new StockViewModelFactory();
    private StockMenuViewModel stockMenuViewModel;
    private StockViewModel stockViewModel;
    private StockRepository repository = StockRepository.getInstance();

    private StockViewModelFactory() {
    }

    public static StockViewModelFactory getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (StockMenuViewModel.class.isAssignableFrom(modelClass)) {
            if (stockMenuViewModel == null)
                stockMenuViewModel = new StockMenuViewModel(repository);
            return (T) stockMenuViewModel;
        } else if (StockViewModel.class.isAssignableFrom(modelClass)) {
            if (stockViewModel == null)
                stockViewModel = new StockViewModel(repository);
            return (T) stockViewModel;
        }
        return null;
    }
}
