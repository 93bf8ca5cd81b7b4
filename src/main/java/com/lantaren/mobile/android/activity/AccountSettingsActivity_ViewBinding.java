/*
 * Connects AccountSettingsActivity's annotated fields to the views of its layout and routes the
 * save button's clicks to saveSettings. The one-argument constructor uses the window's decor view
 * as the search root; the two-argument one looks up each view by id, and the lookup throws if a
 * view is missing or of the wrong type. The button view is kept so unbind can detach its listener.
 * unbind clears the target's fields and the listener and may run only once.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  private AccountSettingsActivity target;

  private View btnSaveView;

  @UiThread
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    // Searches the whole window, so it needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swtAddShopping = Utils.findRequiredViewAsType(source, R.id.swtAddShopping, "field 'swtAddShopping'", Switch.class);
    target.lblRate = Utils.findRequiredViewAsType(source, R.id.lblRate, "field 'lblRate'", TextView.class);
    target.seekMatchRate = Utils.findRequiredViewAsType(source, R.id.seekMatchRate, "field 'seekMatchRate'", SeekBar.class);
    // The same view serves both the btnSave field and the click handler, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'saveSettings'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Clicks arriving in quick succession are filtered before saveSettings runs, so one tap sends
    // one update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveSettings();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swtAddShopping = null;
    target.lblRate = null;
    target.seekMatchRate = null;
    target.btnSave = null;

    // Removing the listener drops the last reference from the button back to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
