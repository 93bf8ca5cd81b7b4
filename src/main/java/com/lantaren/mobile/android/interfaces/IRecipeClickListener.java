/*
 * Callback that is called with the RecipePreviewModel of the recipe that was clicked.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

public interface IRecipeClickListener {

    void onClick(RecipePreviewModel model);
}
