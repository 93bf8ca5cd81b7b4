/*
 * Connects ForgetPasswordActivity's five annotated fields to views in its layout and routes clicks
 * on the send button to send. unbind nulls those fields and detaches the listener. The
 * one-argument constructor searches from the window's decor view. The two-argument one looks up
 * each id and fails with a message naming the field if the id is missing or the type differs.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards means the bindings are already cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * The send button is kept here so unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View viewBtnSend;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // The decor view is the root of the window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The button is both a field and a click source, so the failure message names the field and
    // the send method.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'send'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    // The debouncing listener filters rapid repeat clicks before calling send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.send();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtlEmail = Utils.findRequiredViewAsType(source, R.id.txtlEmail, "field 'txtlEmail'", TextInputLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnSend = null;
    target.txtEmail = null;
    target.txtlEmail = null;
    target.constraintLayout = null;

    // Detaching the listener drops the listener's reference to the activity.
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
