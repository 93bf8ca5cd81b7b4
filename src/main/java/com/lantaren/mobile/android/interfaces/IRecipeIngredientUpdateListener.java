/*
 * Callback that receives a RecipeIngredientSaveModel to be updated.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;

public interface IRecipeIngredientUpdateListener {
    void update(RecipeIngredientSaveModel model);
}
