/*
 * Binding for RecipeShoppingIngredientItemView. It fills imageView and txtName from imgIcon and
 * lblText, takes ibtnAdd as a required ImageButton, and sends the button's clicks through a
 * debouncing listener to addOrRemove. unbind clears the three fields and the listener, and throws
 * if called twice.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeShoppingIngredientItemView_ViewBinding implements Unbinder {
  private RecipeShoppingIngredientItemView target;

  private View ibtnAddView;

  @UiThread
  public RecipeShoppingIngredientItemView_ViewBinding(final RecipeShoppingIngredientItemView target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnAdd, "field 'ibtnAdd' and method 'addOrRemove'");
    target.ibtnAdd = Utils.castView(view, R.id.ibtnAdd, "field 'ibtnAdd'", ImageButton.class);
    ibtnAddView = view;
    // Debouncing matters here because addOrRemove toggles state. A double tap that got through
    // twice would flip the flag and icon back to where they started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrRemove();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeShoppingIngredientItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    // ibtnAddView keeps the button, so its listener can still be removed after this field is
    // cleared.
    target.ibtnAdd = null;

    ibtnAddView.setOnClickListener(null);
    ibtnAddView = null;
  }
}
