/*
 * Binds a UserRecipeView to its layout. The constructor assigns the image, name, menu button,
 * status card and status text fields from the given root. It installs two click handlers: one on
 * the menu button calls openMenu and one on the recipe card calls onClick. unbind clears those
 * fields and both listeners, and it can run only once.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class UserRecipeView_ViewBinding implements Unbinder {
  private UserRecipeView target;

  private View ibtnMenuView;

  private View cardRecipeView;

  @UiThread
  public UserRecipeView_ViewBinding(final UserRecipeView target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The menu button is both a field and a click source, so a single lookup is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ibtnMenu, "field 'ibtnMenu' and method 'openMenu'");
    target.ibtnMenu = Utils.castView(view, R.id.ibtnMenu, "field 'ibtnMenu'", ImageButton.class);
    ibtnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    target.cardRecipeStatus = Utils.findRequiredViewAsType(source, R.id.cardRecipeStatus, "field 'cardRecipeStatus'", CardView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardRecipe, "method 'onClick'");
    cardRecipeView = view;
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
    UserRecipeView target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.ibtnMenu = null;
    target.cardRecipeStatus = null;
    target.txtStatus = null;

    // Removing each listener drops the anonymous handler that holds the holder, so the views no
    // longer reference it.
    ibtnMenuView.setOnClickListener(null);
    ibtnMenuView = null;
    cardRecipeView.setOnClickListener(null);
    cardRecipeView = null;
  }
}
