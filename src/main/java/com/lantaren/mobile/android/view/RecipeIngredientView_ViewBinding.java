/*
 * Binding for RecipeIngredientView. The constructor resolves four required child views of source
 * into the holder's fields, and unbind clears them. Field names differ from ids: imageView comes
 * from imgIcon and txtName from lblText.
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

public class RecipeIngredientView_ViewBinding implements Unbinder {
  private RecipeIngredientView target;

  @UiThread
  public RecipeIngredientView_ViewBinding(RecipeIngredientView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtName'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.lblUnit = Utils.findRequiredViewAsType(source, R.id.lblUnit, "field 'lblUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeIngredientView target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.lblAmount = null;
    target.lblUnit = null;
  }
}
