/*
 * Holds a single factory object, reached through getInstance, that lazily creates one
 * IngredientViewModel on the shared IngredientRepository. The constructor is private and the view
 * model is cached in the factory, and nothing here resets it. So every caller going through
 * getInstance gets the same view model.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.IngredientRepository;
import com.lantaren.mobile.android.viewmodel.IngredientViewModel;

public class IngredientViewModelFactory implements ViewModelProvider.Factory {

    private static IngredientViewModelFactory instance = new IngredientViewModelFactory();
    private IngredientViewModel ingredientViewModel;
    private IngredientRepository repository = IngredientRepository.getInstance();

    private IngredientViewModelFactory() {
    }

    public static IngredientViewModelFactory getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (IngredientViewModel.class.isAssignableFrom(modelClass)) {
            if (ingredientViewModel == null)
                ingredientViewModel = new IngredientViewModel(repository);
            return (T) ingredientViewModel;
        }
        // Classes other than IngredientViewModel get null.
        return null;
    }
}
