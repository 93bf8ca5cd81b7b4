/*
 * Attaches a UserStockRecipeView to its layout. The constructor looks up the image and text views
 * under the given root and assigns them, then routes taps on the recipe card through a debouncing
 * listener to onClick. unbind must be called at most once; it clears the fields and the card's
 * listener.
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

public class UserStockRecipeView_ViewBinding implements Unbinder {
  private UserStockRecipeView target;

  private View cardRecipeView;

  @UiThread
  public UserStockRecipeView_ViewBinding(final UserStockRecipeView target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes the lookup throw, with the quoted description naming
    // the field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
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
    UserStockRecipeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    cardRecipeView.setOnClickListener(null);
    cardRecipeView = null;
  }
}
