/*
 * Lists ingredient previews from an IngredientRepository: all of them, those not stocked, or those
 * not stocked within one category.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.repository.IngredientRepository;

import java.util.List;

public class IngredientViewModel extends ViewModel {

    private IngredientRepository repository;

    public IngredientViewModel(IngredientRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getAll() {
        return repository.getAll();
    }

    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getAllNotStocked() {
        // The repository method here is spelled getNotAllStocked, in a different word order, so
        // search for that name when tracing the call.
        return repository.getNotAllStocked();
    }

    public LiveData<ApiResponse<List<IngredientPreviewModel>>> getAllNotStockedByCategoryId(int categoryId) {
        // categoryId is forwarded without a range check.
        return repository.getNotStockedByCategoryId(categoryId);
    }
}
