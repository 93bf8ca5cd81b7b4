/*
 * Looks up the hour and minute NumberPicker views inside a given root view and stores them on a
 * TimePickerDialog, then clears those fields on unbind. Unbind works only once.
 */
package com.lantaren.mobile.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class TimePickerDialog_ViewBinding implements Unbinder {
  private TimePickerDialog target;

  @UiThread
  public TimePickerDialog_ViewBinding(TimePickerDialog target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or that view is not a NumberPicker; the quoted
    // field name appears in that error.
    target.nPickerHour = Utils.findRequiredViewAsType(source, R.id.nPickerHour, "field 'nPickerHour'", NumberPicker.class);
    target.nPickerMinute = Utils.findRequiredViewAsType(source, R.id.nPickerMinute, "field 'nPickerMinute'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nPickerHour = null;
    target.nPickerMinute = null;
  }
}
