/*
 * Binds a RecipeSnapView's imageView and textView fields to the views with those ids under the
 * source view, and clears them again on unbind.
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

public class RecipeSnapView_ViewBinding implements Unbinder {
  private RecipeSnapView target;

  @UiThread
  public RecipeSnapView_ViewBinding(RecipeSnapView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once with an exception naming the field when the id is
    // missing or the view has another type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeSnapView target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
