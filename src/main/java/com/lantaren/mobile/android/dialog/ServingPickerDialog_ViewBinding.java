/*
 * Assigns ServingPickerDialog's two NumberPicker fields from views in the inflated layout, each
 * looked up by id and cast, and clears them again on unbind.
 */
package com.lantaren.mobile.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class ServingPickerDialog_ViewBinding implements Unbinder {
  private ServingPickerDialog target;

  @UiThread
  public ServingPickerDialog_ViewBinding(ServingPickerDialog target, View source) {
    this.target = target;

    // A lookup throws when its id is missing from source.
    target.npickerCount = Utils.findRequiredViewAsType(source, R.id.npickerCount, "field 'npickerCount'", NumberPicker.class);
    target.npickerType = Utils.findRequiredViewAsType(source, R.id.npickerType, "field 'npickerType'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServingPickerDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npickerCount = null;
    target.npickerType = null;
  }
}
