/*
 * Manages the shopping list by passing list reads, additions and deletions to a
 * ShoppingRepository.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingListAddRequest;
import com.lantaren.mobile.android.repository.ShoppingRepository;

import java.util.List;

public class ShoppingListViewModel extends ViewModel {

    private ShoppingRepository repository;

    public ShoppingListViewModel(ShoppingRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse> delete(int shoppingId) {
        // delete and save return an untyped ApiResponse, so a screen calls getShoppingList again
        // to get the updated list.
        return repository.delete(shoppingId);
    }

    public LiveData<ApiResponse<List<ShoppingIngredientModel>>> getShoppingList() {
        return repository.getShoppingList();
    }

    public LiveData<ApiResponse> save(ShoppingListAddRequest model) {
        // The add request is forwarded without checks, so a null value reaches the repository as
        // it is.
        return repository.save(model);
    }
}
