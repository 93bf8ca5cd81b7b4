/*
 * Binds CounterView's two labels and makes each one a click source for onClick, so tapping the
 * count or its text runs the same handler. Each label is also kept in a field so that unbind can
 * remove its listener before clearing the holder's fields.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class CounterView_ViewBinding implements Unbinder {
  private CounterView target;

  private View lblCountView;

  private View lblTextView;

  @UiThread
  public CounterView_ViewBinding(CounterView target) {
    // Uses the CounterView itself as the root when searching for the labels.
    this(target, target);
  }

  @UiThread
  public CounterView_ViewBinding(final CounterView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and castView throws when the view is not a
    // TextView; both messages name the field.
    View view = Utils.findRequiredView(source, R.id.lblCount, "field 'lblCount' and method 'onClick'");
    target.lblCount = Utils.castView(view, R.id.lblCount, "field 'lblCount'", TextView.class);
    lblCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lblText, "field 'lblText' and method 'onClick'");
    target.lblText = Utils.castView(view, R.id.lblText, "field 'lblText'", TextView.class);
    lblTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CounterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblCount = null;
    target.lblText = null;

    // Listeners are cleared first, so neither label can call back into the released target.
    lblCountView.setOnClickListener(null);
    lblCountView = null;
    lblTextView.setOnClickListener(null);
    lblTextView = null;
  }
}
