/*
 * Callback that receives a RecipeIngredientSaveModel to be saved.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;

public interface IRecipeIngredientSaveListener {
    void save(RecipeIngredientSaveModel model);
}
