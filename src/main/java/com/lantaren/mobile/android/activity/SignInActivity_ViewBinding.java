/*
 * Links SignInActivity's five view fields and two click handlers: the sign-in button calls
 * signIn() and the forgot-password label calls openForgetPassword(). Both listeners are
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. unbind nulls the fields,
 * removes both listeners so the views stop calling into the activity, and throws
 * IllegalStateException on a second call.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * Kept so unbind can remove the listener from the same view that received it.
   */
  private View btnSigninView;

  /**
   * The label has no field in the activity, so this reference is the only way unbind can reach it.
   */
  private View lblForgetPasswordView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the signIn field, after a type-checked cast, and the click listener.
    view = Utils.findRequiredView(source, R.id.btnSignin, "field 'signIn' and method 'signIn'");
    target.signIn = Utils.castView(view, R.id.btnSignin, "field 'signIn'", Button.class);
    btnSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.txtlEmail = Utils.findRequiredViewAsType(source, R.id.txtlEmail, "field 'txtlEmail'", TextInputLayout.class);
    target.txtlPassword = Utils.findRequiredViewAsType(source, R.id.txtlPassword, "field 'txtlPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.lblForgetPassword, "method 'openForgetPassword'");
    lblForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signIn = null;
    target.txtEmail = null;
    target.txtPassword = null;
    target.txtlEmail = null;
    target.txtlPassword = null;

    btnSigninView.setOnClickListener(null);
    btnSigninView = null;
    lblForgetPasswordView.setOnClickListener(null);
    lblForgetPasswordView = null;
  }
}
