/*
 * Menu callbacks for a recipe direction, each receiving the RecipeDirectionSaveModel to delete or
 * to update.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;

public interface IRecipeSaveDirectionMenuListener {
    void delete(RecipeDirectionSaveModel model);
    void update(RecipeDirectionSaveModel model);
}
