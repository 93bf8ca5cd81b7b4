/*
 * Finds the TextView with id lblEmpty in a given root view and assigns it to a WarningDialog's
 * lblWarning field, then nulls that field on unbind. Unbind works once; a second call throws
 * because the target reference is already cleared.
 */
package com.lantaren.mobile.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class WarningDialog_ViewBinding implements Unbinder {
  private WarningDialog target;

  @UiThread
  public WarningDialog_ViewBinding(WarningDialog target, View source) {
    this.target = target;

    target.lblWarning = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblWarning = null;
  }
}
