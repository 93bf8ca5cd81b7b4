/*
 * Wires the three buttons of the continue screen to fields and click handlers on a
 * ContinueActivity, and undoes that wiring on request. Each button is looked up under a root view
 * and stored both in the activity's field and in a private field here. Each one gets a click
 * listener that calls the matching activity method. unbind clears both sets of references and
 * detaches the listeners, and it may run only once.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class ContinueActivity_ViewBinding implements Unbinder {
  private ContinueActivity target;

  private View viewSignIn;

  private View viewSignUp;

  private View viewSkip;

  @UiThread
  public ContinueActivity_ViewBinding(ContinueActivity target) {
    // Uses the window's decor view as the root, so the buttons are found anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContinueActivity_ViewBinding(final ContinueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing button stops binding here.
    view = Utils.findRequiredView(source, R.id.btnSignin, "field 'btnSignIn' and method 'openSignInActivity'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignin, "field 'btnSignIn'", Button.class);
    viewSignIn = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSignInActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignup, "field 'btnSignUp' and method 'openSignUpActivity'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignup, "field 'btnSignUp'", Button.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSignUpActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'openNavigationActivity'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNavigationActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContinueActivity target = this.target;
    // Clearing target on the first call makes a second call throw; the listeners are detached
    // below because each one holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.btnSignUp = null;
    target.btnSkip = null;

    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
