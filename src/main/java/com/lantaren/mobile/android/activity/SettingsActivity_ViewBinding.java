/*
 * Attaches the settings screen's views to fields of its activity and sends taps on the sign-out
 * button to signOut. The constructor finds each view by id under one root view and stops with an
 * error on a missing or wrongly typed view. The sign-out button is only a click target with no
 * activity field, so it is kept here for unbind to detach its listener. unbind clears the fields
 * and that listener, and only one unbind call can succeed.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * This is the only reference to the sign-out button that unbind can use, because the activity
   * has no field for it.
   */
  private View viewBtnSignOut;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewSettings = Utils.findRequiredViewAsType(source, R.id.rviewSettings, "field 'rviewSettings'", RecyclerView.class);
    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.lblVersion, "field 'lblVersion'", TextView.class);
    // The button's view is located only so that a listener can be attached, so no type cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.btnSignOut, "method 'signOut'");
    viewBtnSignOut = view;
    // The debouncing listener ignores a second tap that arrives right after the first, so signOut
    // runs only once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind stops here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewSettings = null;
    target.lblVersion = null;

    // Detaching the listener removes the button's hold on the activity through the anonymous
    // listener.
    viewBtnSignOut.setOnClickListener(null);
    viewBtnSignOut = null;
  }
}
