/*
 * Wires a TimelineView to its layout. The constructor looks up the title label, the recipe list
 * and the view-all label under the given root and stores them in the target's fields, then routes
 * taps on the view-all label to openStockRecipeList. unbind reverses this once, clearing the
 * fields and the listener.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class TimelineView_ViewBinding implements Unbinder {
  private TimelineView target;

  private View lblViewAllView;

  @UiThread
  public TimelineView_ViewBinding(final TimelineView target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewRecipes, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.lblViewAll, "field 'lblViewAll' and method 'openStockRecipeList'");
    target.lblViewAll = Utils.castView(view, R.id.lblViewAll, "field 'lblViewAll'", TextView.class);
    lblViewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStockRecipeList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimelineView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.recyclerView = null;
    target.lblViewAll = null;

    lblViewAllView.setOnClickListener(null);
    lblViewAllView = null;
  }
}
