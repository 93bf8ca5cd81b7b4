/*
 * Fills BookmarkedRecipeActivity's toolbar, recycler view and empty-state label by their ids when
 * ButterKnife.bind runs. The single-argument constructor searches the window's decor view. unbind
 * sets the same fields to null, and a second call throws IllegalStateException.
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

public class BookmarkedRecipeActivity_ViewBinding implements Unbinder {
  private BookmarkedRecipeActivity target;

  @UiThread
  public BookmarkedRecipeActivity_ViewBinding(BookmarkedRecipeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookmarkedRecipeActivity_ViewBinding(BookmarkedRecipeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the view tree
    // or has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lblEmpty = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkedRecipeActivity target = this.target;
    // Clearing target first makes any later unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.lblEmpty = null;
  }
}
