/*
 * Assigns IngredientSearchView's imageView and txtName from the views with ids imgIcon and
 * lblText, so the field names and layout ids differ. unbind clears both fields and the stored
 * target.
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

public class IngredientSearchView_ViewBinding implements Unbinder {
  private IngredientSearchView target;

  @UiThread
  public IngredientSearchView_ViewBinding(IngredientSearchView target, View source) {
    this.target = target;

    // The description strings use the field names, so a missing imgIcon or lblText is reported as
    // imageView or txtName.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngredientSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
  }
}
