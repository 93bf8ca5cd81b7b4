/*
 * Binds LanguageView's radioLanguage field and routes clicks on that button to onSelectLanguage.
 * The button is also stored here so that unbind can remove the listener and clear the field.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class LanguageView_ViewBinding implements Unbinder {
  private LanguageView target;

  private View radioView;

  @UiThread
  public LanguageView_ViewBinding(final LanguageView target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.radioLanguage, "field 'radioLanguage' and method 'onSelectLanguage'");
    target.radioLanguage = Utils.castView(view, R.id.radioLanguage, "field 'radioLanguage'", RadioButton.class);
    radioView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reports a single
    // selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLanguage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioLanguage = null;

    // After this the button no longer calls into the released holder.
    radioView.setOnClickListener(null);
    radioView = null;
  }
}
