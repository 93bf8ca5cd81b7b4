/*
 * Connects a UserProfileRecipeView to its layout. The constructor fills the image and text fields
 * from the given root and sends taps on the recipe card to the holder's onClick, and unbind undoes
 * both exactly once.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class UserProfileRecipeView_ViewBinding implements Unbinder {
  private UserProfileRecipeView target;

  private View cardRecipeView;

  @UiThread
  public UserProfileRecipeView_ViewBinding(final UserProfileRecipeView target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // The card is looked up only for its click handler, so it is kept here and not in a field of
    // the holder; unbind needs it to detach the listener.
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
    UserProfileRecipeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    cardRecipeView.setOnClickListener(null);
    cardRecipeView = null;
  }
}
