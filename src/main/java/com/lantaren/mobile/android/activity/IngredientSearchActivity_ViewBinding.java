/*
 * Assigns the activity's RecyclerView, Toolbar and warning TextView from views found by id, using
 * either the window's decor view or a given root, and sets them back to null in unbind.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class IngredientSearchActivity_ViewBinding implements Unbinder {
  private IngredientSearchActivity target;

  @UiThread
  public IngredientSearchActivity_ViewBinding(IngredientSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IngredientSearchActivity_ViewBinding(IngredientSearchActivity target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong view type fails here, and the message
    // names the field.
    target.rviewSearchResult = Utils.findRequiredViewAsType(source, R.id.rviewSearchResult, "field 'rviewSearchResult'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblWarnStock = Utils.findRequiredViewAsType(source, R.id.lblWarnStock, "field 'lblWarnStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngredientSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewSearchResult = null;
    target.toolbar = null;
    target.lblWarnStock = null;
  }
}
