/*
 * Wires SearchRecipeView by filling its image and text fields and attaching a click listener to
 * the cardRecipe view that forwards to target.onClick. The holder has no field for the card view,
 * so it is kept here for unbind to detach the listener.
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

public class SearchRecipeView_ViewBinding implements Unbinder {
  private SearchRecipeView target;

  private View cardRecipeView;

  @UiThread
  public SearchRecipeView_ViewBinding(final SearchRecipeView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardRecipe, "method 'onClick'");
    cardRecipeView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the re-enable it posts
    // after a click has run. A quick double tap therefore calls onClick once.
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
    SearchRecipeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;

    // Removing the listener drops the anonymous class that captures target, so the card view no
    // longer refers to the holder.
    cardRecipeView.setOnClickListener(null);
    cardRecipeView = null;
  }
}
