/*
 * Holds the ButterKnife wiring for RecipeView. The constructor, run through ButterKnife.bind,
 * fills each @BindView field of the holder from the row view, and unbind nulls them so the holder
 * stops referencing those views. Every lookup is required, so a layout missing any of the seven
 * ids fails at bind time with an error that names the field.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeView_ViewBinding implements Unbinder {
  private RecipeView target;

  @UiThread
  public RecipeView_ViewBinding(RecipeView target, View source) {
    this.target = target;

    // The quoted string is used only in the error message. The type argument makes the lookup fail
    // if the view found under the id is not of that class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgItem, "field 'imageView'", ImageView.class);
    target.txtCreator = Utils.findRequiredViewAsType(source, R.id.lblCreator, "field 'txtCreator'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.txtCals = Utils.findRequiredViewAsType(source, R.id.txtCals, "field 'txtCals'", TextView.class);
    target.txtMins = Utils.findRequiredViewAsType(source, R.id.txtMins, "field 'txtMins'", TextView.class);
    target.lblCalorieText = Utils.findRequiredViewAsType(source, R.id.lblCalorieText, "field 'lblCalorieText'", TextView.class);
    target.lblMinText = Utils.findRequiredViewAsType(source, R.id.lblMinText, "field 'lblMinText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeView target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any repeat call.
    this.target = null;

    target.imageView = null;
    target.txtCreator = null;
    target.txtName = null;
    target.txtCals = null;
    target.txtMins = null;
    target.lblCalorieText = null;
    target.lblMinText = null;
  }
}
