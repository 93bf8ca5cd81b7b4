/*
 * Menu callbacks for a user's own recipe, each receiving its RecipePreviewModel: update, delete,
 * publish and unpublish.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

public interface IUserRecipeMenuListener {
    void update(RecipePreviewModel model);
    void delete(RecipePreviewModel model);
    void publish(RecipePreviewModel model);
    void unPublish(RecipePreviewModel model);
}
