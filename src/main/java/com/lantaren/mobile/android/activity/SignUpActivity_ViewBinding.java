/*
 * Links SignUpActivity's ten view fields and two click handlers: the sign-up button calls signUp()
 * and the agreement label calls openAgreement(). A lookup throws an exception naming the field
 * when a view is missing or has the wrong type. The one-argument constructor searches the window's
 * decor view. Clicks go through DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View btnSignupView;

  private View lblAgreementView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // The button and the agreement label are each looked up once. Each result fills its field,
    // after a type-checked cast, and gets the click listener.
    view = Utils.findRequiredView(source, R.id.btnSignup, "field 'signUp' and method 'signUp'");
    target.signUp = Utils.castView(view, R.id.btnSignup, "field 'signUp'", Button.class);
    btnSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUp();
      }
    });
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", EditText.class);
    target.txtlEmail = Utils.findRequiredViewAsType(source, R.id.txtlEmail, "field 'txtlEmail'", TextInputLayout.class);
    target.txtlPassword = Utils.findRequiredViewAsType(source, R.id.txtlPassword, "field 'txtlPassword'", TextInputLayout.class);
    target.txtlPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.txtlPasswordConfirm, "field 'txtlPasswordConfirm'", TextInputLayout.class);
    target.txtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.txtPasswordConfirm, "field 'txtPasswordConfirm'", EditText.class);
    target.txtlNameSurname = Utils.findRequiredViewAsType(source, R.id.txtlNameSurname, "field 'txtlNameSurname'", TextInputLayout.class);
    target.txtNameSurname = Utils.findRequiredViewAsType(source, R.id.txtNameSurname, "field 'txtNameSurname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lblAgreement, "field 'lblAgreement' and method 'openAgreement'");
    target.lblAgreement = Utils.castView(view, R.id.lblAgreement, "field 'lblAgreement'", TextView.class);
    lblAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAgreement();
      }
    });
  }

  /**
   * Nulls all ten fields and removes both listeners so the views no longer reach the activity. The
   * check on target makes a second call throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signUp = null;
    target.txtEmail = null;
    target.txtPassword = null;
    target.txtlEmail = null;
    target.txtlPassword = null;
    target.txtlPasswordConfirm = null;
    target.txtPasswordConfirm = null;
    target.txtlNameSurname = null;
    target.txtNameSurname = null;
    target.lblAgreement = null;

    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
    lblAgreementView.setOnClickListener(null);
    lblAgreementView = null;
  }
}
