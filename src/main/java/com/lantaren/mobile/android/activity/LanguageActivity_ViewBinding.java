/*
 * Attaches LanguageActivity's toolbar, list and Save button from its view tree and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The Save button
 * gets a debouncing listener that calls saveSettings, so rapid repeat taps do not each start a
 * save.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View btnSaveView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the button's view is kept, because unbind must remove its listener; the quoted text
    // names the target in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'saveSettings'");
    btnSaveView = view;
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
    LanguageActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
