/*
 * Connects LanguagePickerDialog's npickerLanguage field to the npickerLanguage view of the
 * inflated layout; unbind clears it again.
 */
package com.lantaren.mobile.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class LanguagePickerDialog_ViewBinding implements Unbinder {
  private LanguagePickerDialog target;

  @UiThread
  public LanguagePickerDialog_ViewBinding(LanguagePickerDialog target, View source) {
    this.target = target;

    // Throws right away if the layout has no NumberPicker with this id.
    target.npickerLanguage = Utils.findRequiredViewAsType(source, R.id.npickerLanguage, "field 'npickerLanguage'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagePickerDialog target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npickerLanguage = null;
  }
}
