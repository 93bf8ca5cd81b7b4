/*
 * Menu callbacks for a recipe ingredient, each receiving the RecipeIngredientSaveModel to delete
 * or to update.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;

public interface IRecipeSaveIngredientMenuListener {
    void delete(RecipeIngredientSaveModel model);
    void update(RecipeIngredientSaveModel model);
}
