/*
 * Callback that receives the ServingModel the user has selected.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.recipe.ServingModel;

public interface IServingSelectListener {

    void select(ServingModel model);

}
