/*
 * Builds RecipeViewModel and RecipeExtraViewModel objects from repository instances fetched once,
 * when the single factory object is constructed. Nothing is cached here: each create call returns
 * a new view model. Any reuse across calls therefore comes from the ViewModelProvider that stores
 * the result.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.lantaren.mobile.android.repository.RecipeExtraRepository;
import com.lantaren.mobile.android.repository.RecipeRepository;
import com.lantaren.mobile.android.viewmodel.RecipeExtraViewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;

public class RecipeViewModelFactory implements ViewModelProvider.Factory {

    private static final RecipeViewModelFactory instance = new RecipeViewModelFactory();
    private RecipeRepository recipeRepository;
    private RecipeExtraRepository recipeExtraRepository;

    /**
     * The repositories are fetched here, so both are obtained once, during initialisation of the
     * static instance.
     */
    private RecipeViewModelFactory() {
        recipeRepository = RecipeRepository.getInstance();
        recipeExtraRepository = RecipeExtraRepository.getInstance();
    }

    public static RecipeViewModelFactory getInstance() {
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (RecipeViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new RecipeViewModel(recipeRepository);
        } else if (RecipeExtraViewModel.class.isAssignableFrom(modelClass)) {
            return (T) new RecipeExtraViewModel(recipeExtraRepository);
        }
        return null;
    }
}
