/*
 * Binds the toolbar, timer progress bar and two text views of a DirectionDetailActivity to its
 * fields, looking each one up by id under a root view, and clears those fields again in unbind.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class DirectionDetailActivity_ViewBinding implements Unbinder {
  private DirectionDetailActivity target;

  @UiThread
  public DirectionDetailActivity_ViewBinding(DirectionDetailActivity target) {
    // Defaults the root to the window's decor view, which covers the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionDetailActivity_ViewBinding(DirectionDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view is not
    // of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarRecipeDirection, "field 'toolbar'", Toolbar.class);
    target.pbTimer = Utils.findRequiredViewAsType(source, R.id.pbTimer, "field 'pbTimer'", ProgressBar.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'txtTime'", TextView.class);
    target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectionDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pbTimer = null;
    target.txtTime = null;
    target.txtDirection = null;
  }
}
