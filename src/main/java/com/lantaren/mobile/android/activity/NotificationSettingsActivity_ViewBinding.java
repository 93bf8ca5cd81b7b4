/*
 * Attaches the toolbar and the two notification switches of NotificationSettingsActivity and
 * clears them on unbind. The one-argument form searches the window's decor view. Each lookup
 * throws if its id is missing or the view has the wrong type, naming the field in the message.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class NotificationSettingsActivity_ViewBinding implements Unbinder {
  private NotificationSettingsActivity target;

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swtNewRecipes = Utils.findRequiredViewAsType(source, R.id.swtNewRecipes, "field 'swtNewRecipes'", Switch.class);
    target.swtRecipeSuggestion = Utils.findRequiredViewAsType(source, R.id.swtRecipeSuggestion, "field 'swtRecipeSuggestion'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind throw, and nulling the fields stops the
    // activity holding its views after unbind.
    NotificationSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swtNewRecipes = null;
    target.swtRecipeSuggestion = null;
  }
}
