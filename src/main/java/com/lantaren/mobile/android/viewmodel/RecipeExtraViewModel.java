/*
 * Handles recipe bookmarks by forwarding bookmark, unbookmark and the bookmarked list to a
 * RecipeExtraRepository.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.lantaren.mobile.android.repository.RecipeExtraRepository;

import java.util.List;

public class RecipeExtraViewModel extends ViewModel {

    private RecipeExtraRepository repository;

    public RecipeExtraViewModel(RecipeExtraRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse> bookmark(int recipeId) {
        // bookmark and unbookmark return an untyped ApiResponse, so a screen that shows bookmarks
        // reads getAllBookmarked again to see the change.
        return repository.bookmark(recipeId);
    }

    public LiveData<ApiResponse<List<BookmarkedRecipePreviewModel>>> getAllBookmarked() {
        return repository.getBookmarkedRecipes();
    }

    public LiveData<ApiResponse> unbookmark(int recipeId) {
        return repository.unbookmark(recipeId);
    }
}
