/*
 * Binds the toolbar, step list and action button of a DirectionDetailListActivity to its fields
 * and routes button clicks to nextDone; unbind reverses both. The button's view is also kept here
 * so that its listener can be removed later.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class DirectionDetailListActivity_ViewBinding implements Unbinder {
  private DirectionDetailListActivity target;

  private View viewStartDone;

  @UiThread
  public DirectionDetailListActivity_ViewBinding(DirectionDetailListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionDetailListActivity_ViewBinding(final DirectionDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarRecipeDirection, "field 'toolbar'", Toolbar.class);
    target.rviewDirection = Utils.findRequiredViewAsType(source, R.id.rviewDirection, "field 'rviewDirection'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.btnStartDone, "field 'btnStartDone' and method 'nextDone'");
    target.btnStartDone = Utils.castView(view, R.id.btnStartDone, "field 'btnStartDone'", Button.class);
    viewStartDone = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so a fast
    // double tap does not run nextDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewDirection = null;
    target.btnStartDone = null;

    // Detaching the listener drops its reference to the activity.
    viewStartDone.setOnClickListener(null);
    viewStartDone = null;
  }
}
