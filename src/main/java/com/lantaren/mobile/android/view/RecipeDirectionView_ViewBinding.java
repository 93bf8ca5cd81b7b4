/*
 * Binding that ButterKnife.bind uses for RecipeDirectionView. The constructor copies three
 * required text views from source into the holder's fields. unbind sets them back to null and
 * throws if the binding was already cleared.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeDirectionView_ViewBinding implements Unbinder {
  private RecipeDirectionView target;

  @UiThread
  public RecipeDirectionView_ViewBinding(RecipeDirectionView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from source or the view is not a TextView.
    target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtDurationText = Utils.findRequiredViewAsType(source, R.id.txtDurationText, "field 'txtDurationText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDirectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDirection = null;
    target.txtDuration = null;
    target.txtDurationText = null;
  }
}
