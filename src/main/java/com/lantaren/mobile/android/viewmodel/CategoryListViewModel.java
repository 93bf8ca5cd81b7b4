/*
 * Pages through categories by passing each request to a CategoryRepository, either from the top
 * level or below a given parent.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.category.CategoryPaginationModel;
import com.lantaren.mobile.android.repository.CategoryRepository;

public class CategoryListViewModel extends ViewModel {

    private CategoryRepository repository;

    public CategoryListViewModel(CategoryRepository repository) {
        this.repository = repository;
    }

    /**
     * The page number goes to the repository unchanged; whether numbering starts at zero or one is
     * up to the repository.
     */
    public LiveData<ApiResponse<CategoryPaginationModel>> getAll(int page) {
        return repository.getCategories(page);
    }

    /**
     * Fetches the sub-categories of parentId, while the one-argument form fetches the top-level
     * categories.
     */
    public LiveData<ApiResponse<CategoryPaginationModel>> getAll(int parentId, int page) {
        return repository.getCategories(parentId, page);
    }
}
