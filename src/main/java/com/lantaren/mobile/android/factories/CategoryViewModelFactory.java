/*
 * Creates one CategoryListViewModel per factory object on the first create call, backed by the
 * shared CategoryRepository instance. Later calls return that same object, and a request for any
 * other ViewModel class returns null.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.lantaren.mobile.android.repository.CategoryRepository;
import com.lantaren.mobile.android.viewmodel.CategoryListViewModel;

public class CategoryViewModelFactory implements ViewModelProvider.Factory {
    private CategoryListViewModel categoryListViewModel;
    private CategoryRepository repository = CategoryRepository.getInstance();

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (CategoryListViewModel.class.isAssignableFrom(modelClass)) {
            if (categoryListViewModel == null)
                categoryListViewModel = new CategoryListViewModel(repository);
            return (T) categoryListViewModel;
        }
        return null;
    }
}
