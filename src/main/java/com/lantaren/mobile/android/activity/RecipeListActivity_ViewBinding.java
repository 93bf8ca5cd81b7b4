/*
 * Looks up the activity's toolbar and recycler view from its window and assigns them to its
 * fields. unbind later sets both back to null. The binding is then spent, and any further unbind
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

public class RecipeListActivity_ViewBinding implements Unbinder {
  private RecipeListActivity target;

  @UiThread
  public RecipeListActivity_ViewBinding(RecipeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeListActivity_ViewBinding(RecipeListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeListActivity target = this.target;
    // A null target means unbind already ran, so this throws rather than silently clearing the
    // activity's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
