/*
 * Attaches NavigationActivity's bottom navigation view, found by id under the given root or the
 * window's decor view, and clears it on unbind, which may be called only once.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a BottomNavigationView, naming the field in
    // the message.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigationBottom, "field 'navigation'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
  }
}
