/*
 * Gathers the recipe actions a screen uses and hands each one to a RecipeRepository. These cover
 * reading a recipe, its summary and paged lists, and saving, updating, deleting, publishing,
 * unpublishing and completing one. Single-item and stock reads return one model or a plain list,
 * while paged reads return one RecipePaginationModel per page. No result is cached, so each call
 * returns whatever LiveData the repository gives back.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryRequest;
import com.lantaren.mobile.android.model.internal.recipe.RecipeUpdateModel;
import com.lantaren.mobile.android.repository.RecipeRepository;

import java.util.List;

public class RecipeViewModel extends ViewModel {

    private RecipeRepository repository;

    public RecipeViewModel(RecipeRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse> complete(RecipeSummaryRequest recipeSummaryRequest) {
        // complete takes a RecipeSummaryRequest rather than a recipe id, and its result has no
        // typed body.
        return repository.complete(recipeSummaryRequest);
    }

    public LiveData<ApiResponse> delete(int recipeId) {
        return repository.delete(recipeId);
    }

    public LiveData<ApiResponse<RecipeDetailModel>> get(int recipeId) {
        // get and getSummary take the same recipeId but return different models, RecipeDetailModel
        // and RecipeSummaryModel.
        return repository.getRecipe(recipeId);
    }

    /**
     * categoryId and page pass through unchanged.
     */
    public LiveData<ApiResponse<RecipePaginationModel>> getAll(int categoryId, int page) {
        return repository.getRecipes(categoryId, page);
    }

    public LiveData<ApiResponse<List<RecipePreviewModel>>> getStockRecipes() {
        return repository.getStockRecipes();
    }

    public LiveData<ApiResponse<RecipeSummaryModel>> getSummary(int recipeId) {
        return repository.getRecipeSummary(recipeId);
    }

    /**
     * Without a userId, this pages through the signed-in user's own recipes.
     */
    public LiveData<ApiResponse<RecipePaginationModel>> getUserRecipes(int page) {
        return repository.getUserRecipes(page);
    }

    public LiveData<ApiResponse<RecipePaginationModel>> getUserRecipes(int userId, int page) {
        // userId comes before page; swapping two int arguments still compiles, so keep that order
        // at call sites.
        return repository.getUserRecipes(userId, page);
    }

    public LiveData<ApiResponse> publish(int recipeId) {
        return repository.publish(recipeId);
    }

    public LiveData<ApiResponse> save(RecipeSaveModel model) {
        return repository.save(model);
    }

    public LiveData<ApiResponse<RecipePaginationModel>> search(String searchTerm, int page) {
        // searchTerm is passed as given, so a null or empty term reaches the repository.
        return repository.search(searchTerm, page);
    }

    public LiveData<ApiResponse> unPublish(int recipeId) {
        return repository.unPublish(recipeId);
    }

    public LiveData<ApiResponse> update(RecipeUpdateModel model) {
        return repository.update(model);
    }
}
