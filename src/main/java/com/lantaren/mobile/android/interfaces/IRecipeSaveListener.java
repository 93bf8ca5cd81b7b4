/*
 * Callback that hands over a RecipeSaveModel to be processed.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.RecipeSaveModel;

public interface IRecipeSaveListener {

    void process(RecipeSaveModel model);

}
