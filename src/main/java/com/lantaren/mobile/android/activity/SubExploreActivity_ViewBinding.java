/*
 * Binds the toolbar and the categories recycler view of the activity into its fields when built,
 * and nulls them on unbind. After unbind this binding keeps no reference to the activity; a second
 * unbind throws.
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

public class SubExploreActivity_ViewBinding implements Unbinder {
  private SubExploreActivity target;

  @UiThread
  public SubExploreActivity_ViewBinding(SubExploreActivity target) {
    // Searches from the window's decor view, which holds the layout only after it has been set on
    // the activity; called earlier, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubExploreActivity_ViewBinding(SubExploreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewCategories = Utils.findRequiredViewAsType(source, R.id.rviewCategories, "field 'rviewCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubExploreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewCategories = null;
  }
}
