/*
 * Looks up the activity's recycler view and toolbar once and stores them on the activity, then
 * clears both on unbind. The binding holds the activity only between those two calls, and
 * unbinding twice throws.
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

public class UserFriendsActivity_ViewBinding implements Unbinder {
  private UserFriendsActivity target;

  @UiThread
  public UserFriendsActivity_ViewBinding(UserFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFriendsActivity_ViewBinding(UserFriendsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFriendsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout; code that reads these fields
    // after unbind sees null.
    target.recyclerView = null;
    target.toolbar = null;
  }
}
