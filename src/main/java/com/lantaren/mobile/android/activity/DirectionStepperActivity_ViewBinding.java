/*
 * Connects DirectionStepperActivity's annotated fields to views in its layout and routes clicks on
 * six of those views to its handler methods. unbind undoes both. The one-argument constructor
 * searches from the activity window's decor view. The two-argument one looks up each id and
 * assigns the field. For clickable views it also keeps the view in a private field, so unbind can
 * detach its listener after the activity's fields are nulled. A missing id or a view of the wrong
 * type fails with a message naming the field and method.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class DirectionStepperActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  private DirectionStepperActivity target;

  /**
   * Each clickable view is held here, because unbind nulls the activity's fields before it
   * detaches the listeners.
   */
  private View viewBtnPrev;

  private View viewBtnNext;

  private View viewBtnComplete;

  private View viewIbtnLockScreen;

  private View viewLblReset;

  private View viewBtnTimer;

  @UiThread
  public DirectionStepperActivity_ViewBinding(DirectionStepperActivity target) {
    // The decor view is the root of the window, so it finds every id of the content layout. The
    // activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectionStepperActivity_ViewBinding(final DirectionStepperActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view serves both as a field and as a click source, so the description names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'prev'");
    target.btnPrev = Utils.castView(view, R.id.btnPrev, "field 'btnPrev'", Button.class);
    viewBtnPrev = view;
    // The debouncing listener filters rapid repeat clicks before doClick calls the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.prev();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.next();
      }
    });
    target.lblCurrent = Utils.findRequiredViewAsType(source, R.id.lblCurrent, "field 'lblCurrent'", TextView.class);
    target.lblTotal = Utils.findRequiredViewAsType(source, R.id.lblTotal, "field 'lblTotal'", TextView.class);
    target.lblDuration = Utils.findRequiredViewAsType(source, R.id.lblDuration, "field 'lblDuration'", TextView.class);
    target.lblDurationType = Utils.findRequiredViewAsType(source, R.id.lblDurationType, "field 'lblDurationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnLockScreen, "field 'ibtnLockScreen' and method 'lockScreen'");
    target.ibtnLockScreen = Utils.castView(view, R.id.ibtnLockScreen, "field 'ibtnLockScreen'", ImageButton.class);
    viewIbtnLockScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lockScreen();
      }
    });
    // The view with id btnComplete is stored in the field btnFinish, and its clicks run
    // completeRecipe.
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnFinish' and method 'completeRecipe'");
    target.btnFinish = Utils.castView(view, R.id.btnComplete, "field 'btnFinish'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.completeRecipe();
      }
    });
    target.pbTimer = Utils.findRequiredViewAsType(source, R.id.pbTimer, "field 'pbTimer'", ProgressBar.class);
    // The id constraintLayout binds the field timerLayout, while the field constraintLayout is
    // bound from recipeDirectionsLayout further down.
    target.timerLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'timerLayout'", ConstraintLayout.class);
    target.lblTime = Utils.findRequiredViewAsType(source, R.id.lblTime, "field 'lblTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lblReset, "field 'lblReset' and method 'resetTimer'");
    target.lblReset = Utils.castView(view, R.id.lblReset, "field 'lblReset'", TextView.class);
    viewLblReset = view;
    // The reset label is a plain TextView made clickable here, and it runs resetTimer directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetTimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTimer, "field 'btnTimer' and method 'btnTimerClick'");
    target.btnTimer = Utils.castView(view, R.id.btnTimer, "field 'btnTimer'", Button.class);
    viewBtnTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnTimerClick();
      }
    });
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.recipeDirectionsLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  /**
   * A subclass that overrides this must call it. The fields are nulled first, then the listeners
   * detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    DirectionStepperActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.lblCurrent = null;
    target.lblTotal = null;
    target.lblDuration = null;
    target.lblDurationType = null;
    target.ibtnLockScreen = null;
    target.btnFinish = null;
    target.pbTimer = null;
    target.timerLayout = null;
    target.lblTime = null;
    target.lblReset = null;
    target.btnTimer = null;
    target.constraintLayout = null;

    viewBtnPrev.setOnClickListener(null);
    viewBtnPrev = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIbtnLockScreen.setOnClickListener(null);
    viewIbtnLockScreen = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewLblReset.setOnClickListener(null);
    viewLblReset = null;
    viewBtnTimer.setOnClickListener(null);
    viewBtnTimer = null;
  }
}
