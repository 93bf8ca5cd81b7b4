/*
 * Wires AppMenuView's imgIcon and lblText to the views with those ids under the item view. unbind
 * clears both fields and the stored target, so the holder drops its view references.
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

public class AppMenuView_ViewBinding implements Unbinder {
  private AppMenuView target;

  @UiThread
  public AppMenuView_ViewBinding(AppMenuView target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field when the id is missing from the layout or the
    // view found there has another type.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.lblText = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'lblText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMenuView target = this.target;
    // Once target is nulled, a second unbind is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.lblText = null;
  }
}
