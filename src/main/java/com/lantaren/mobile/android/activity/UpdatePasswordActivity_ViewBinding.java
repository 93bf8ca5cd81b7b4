/*
 * Connects UpdatePasswordActivity's annotated fields to its views and its send method to the
 * button. The constructors look up each view under the given root and store it in the activity's
 * fields. unbind later clears those fields and the click listener, and may be called only once per
 * binding.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View btnSendView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Without an explicit root, the activity's window decor view is searched, which covers its
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The required lookups fail with an error carrying the quoted description when a view is
    // absent or of another type.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    // The button view is kept so unbind can detach its listener after the field itself has been
    // cleared.
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send();
      }
    });
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.txtlPassword = Utils.findRequiredViewAsType(source, R.id.txtlPassword, "field 'txtlPassword'", TextInputLayout.class);
    target.txtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.txtPasswordConfirm, "field 'txtPasswordConfirm'", EditText.class);
    target.txtlPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.txtlPasswordConfirm, "field 'txtlPasswordConfirm'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target is nulled before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSend = null;
    target.txtPassword = null;
    target.txtlPassword = null;
    target.txtPasswordConfirm = null;
    target.txtlPasswordConfirm = null;

    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
