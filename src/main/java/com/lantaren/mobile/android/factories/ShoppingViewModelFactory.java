/*
 * Lazily creates one ShoppingListViewModel on the shared ShoppingRepository. Every later create
 * call to this factory returns that same object, and other classes get null.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.ShoppingRepository;
import com.lantaren.mobile.android.viewmodel.ShoppingListViewModel;

public class ShoppingViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Shared instance returned by getInstance. No constructor is declared, so new
     * ShoppingViewModelFactory() yields a separate object with its own cached view model.
     */
    private static ShoppingViewModelFactory instance = new ShoppingViewModelFactory();
    private ShoppingListViewModel shoppingListViewModel;
    private ShoppingRepository repository = ShoppingRepository.getInstance();

    public static ShoppingViewModelFactory getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (ShoppingListViewModel.class.isAssignableFrom(modelClass)) {
            if (shoppingListViewModel == null)
                shoppingListViewModel = new ShoppingListViewModel(repository);
            return (T) shoppingListViewModel;
        }
        return null;
    }
}
