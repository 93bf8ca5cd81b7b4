/*
 * Wires a RecipeDirectionDetailView to its layout. The constructor looks up five required child
 * views and stores them in the target's fields. It then sends checkbox changes to updateStatus and
 * timer-button clicks to onTimerClick. The checkbox and button are also kept in fields of this
 * binding, so unbind can detach their listeners after clearing the target's fields. unbind may run
 * only once per binding.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

/**
 * Binds the views of RecipeDirectionDetailView, hooks chkDone to updateStatus and btnTimer to
 * onTimerClick, and unbind undoes both.
 */
public class RecipeDirectionDetailView_ViewBinding implements Unbinder {
  private RecipeDirectionDetailView target;

  /**
   * Kept apart from target.chkDone so unbind can still reach the checkbox after that field is set
   * to null.
   */
  private View chkDoneView;

  private View btnTimerView;

  @UiThread
  public RecipeDirectionDetailView_ViewBinding(final RecipeDirectionDetailView target,
      View source) {
    this.target = target;

    View view;
    target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txtDuration, "field 'txtDuration'", TextView.class);
    target.txtDurationText = Utils.findRequiredViewAsType(source, R.id.txtDurationText, "field 'txtDurationText'", TextView.class);
    // The description names both the field and the method, so a missing chkDone gives a message
    // covering both uses. findRequiredView throws IllegalStateException when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.chkDone, "field 'chkDone' and method 'updateStatus'");
    target.chkDone = Utils.castView(view, R.id.chkDone, "field 'chkDone'", CheckBox.class);
    chkDoneView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.updateStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTimer, "field 'btnTimer' and method 'onTimerClick'");
    target.btnTimer = Utils.castView(view, R.id.btnTimer, "field 'btnTimer'", Button.class);
    btnTimerView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // processed, so a rapid double tap calls onTimerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeDirectionDetailView target = this.target;
    // this.target is cleared before the fields, so a second unbind fails fast here instead of
    // touching an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDirection = null;
    target.txtDuration = null;
    target.txtDurationText = null;
    target.chkDone = null;
    target.btnTimer = null;

    ((CompoundButton) chkDoneView).setOnCheckedChangeListener(null);
    chkDoneView = null;
    btnTimerView.setOnClickListener(null);
    btnTimerView = null;
  }
}
