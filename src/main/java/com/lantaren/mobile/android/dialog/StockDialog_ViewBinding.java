/*
 * Assigns StockDialog's five view fields from the inflated layout, each looked up by id and cast,
 * and clears them on unbind, which may run only once.
 */
package com.lantaren.mobile.android.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class StockDialog_ViewBinding implements Unbinder {
  private StockDialog target;

  @UiThread
  public StockDialog_ViewBinding(StockDialog target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or names a view of another type.
    target.txtlAmount = Utils.findRequiredViewAsType(source, R.id.txtlAmount, "field 'txtlAmount'", TextInputLayout.class);
    // imgIngredient comes from the imgIcon id, not from an id named after the field.
    target.imgIngredient = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIngredient'", ImageView.class);
    target.lblIngredient = Utils.findRequiredViewAsType(source, R.id.lblIngredient, "field 'lblIngredient'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", EditText.class);
    target.spnUnit = Utils.findRequiredViewAsType(source, R.id.spnUnit, "field 'spnUnit'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockDialog target = this.target;
    // Because target is cleared before the fields, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtlAmount = null;
    target.imgIngredient = null;
    target.lblIngredient = null;
    target.txtAmount = null;
    target.spnUnit = null;
  }
}
