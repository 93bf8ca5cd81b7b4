/*
 * Supplies the two view lookups behind ReviewView's @BindView fields and nulls them again on
 * unbind. A layout without imgIcon or lblReview makes the bind fail with an error naming the
 * field.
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

public class ReviewView_ViewBinding implements Unbinder {
  private ReviewView target;

  @UiThread
  public ReviewView_ViewBinding(ReviewView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.lblReview = Utils.findRequiredViewAsType(source, R.id.lblReview, "field 'lblReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewView target = this.target;
    // A second unbind throws because the first one nulls target. The fields are reset after this
    // guard, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.lblReview = null;
  }
}
