/*
 * Binding for RecipeSaveDirectionView. It fills the three text fields and the menu button, and
 * routes button clicks through a debouncing listener to openMenu. The button is also held in
 * ibtnMenuView, so unbind can remove the click listener after the holder's fields are nulled.
 * unbind throws if the binding was already cleared.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeSaveDirectionView_ViewBinding implements Unbinder {
  private RecipeSaveDirectionView target;

  private View ibtnMenuView;

  @UiThread
  public RecipeSaveDirectionView_ViewBinding(final RecipeSaveDirectionView target, View source) {
    this.target = target;

    View view;
    target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtDurationText = Utils.findRequiredViewAsType(source, R.id.txtDurationText, "field 'txtDurationText'", TextView.class);
    // One lookup serves both the field and the click hook, so the error message names both.
    view = Utils.findRequiredView(source, R.id.ibtnMenu, "field 'ibtnMenu' and method 'openMenu'");
    target.ibtnMenu = Utils.castView(view, R.id.ibtnMenu, "field 'ibtnMenu'", ImageButton.class);
    ibtnMenuView = view;
    // Debouncing drops a second tap that arrives before the first is processed, so a quick double
    // tap opens one popup rather than two stacked ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeSaveDirectionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDirection = null;
    target.txtDuration = null;
    target.txtDurationText = null;
    target.ibtnMenu = null;

    ibtnMenuView.setOnClickListener(null);
    ibtnMenuView = null;
  }
}
