/*
 * Fills the activity's search-result recycler view and toolbar fields from its layout, and empties
 * them again on unbind. Building the binding and unbinding form a one-time pair; unbinding twice
 * throws.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeIngredientSaveActivity_ViewBinding implements Unbinder {
  private RecipeIngredientSaveActivity target;

  @UiThread
  public RecipeIngredientSaveActivity_ViewBinding(RecipeIngredientSaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeIngredientSaveActivity_ViewBinding(RecipeIngredientSaveActivity target, View source) {
    this.target = target;

    // A required lookup, so a layout without this id, or with a view of another type there, fails
    // at once with an error naming the field through the description string.
    target.rviewSearchResult = Utils.findRequiredViewAsType(source, R.id.rviewSearchResult, "field 'rviewSearchResult'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeIngredientSaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewSearchResult = null;
    target.toolbar = null;
  }
}
