/*
 * Attaches AppSettingsView's imgIcon and lblText to the views with matching ids under the item
 * view. unbind nulls both fields and the stored target.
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

public class AppSettingsView_ViewBinding implements Unbinder {
  private AppSettingsView target;

  @UiThread
  public AppSettingsView_ViewBinding(AppSettingsView target, View source) {
    this.target = target;

    // Either lookup throws if the id is absent or the view is not the expected widget type, and
    // the message carries the quoted field name.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.lblText = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'lblText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppSettingsView target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.lblText = null;
  }
}
