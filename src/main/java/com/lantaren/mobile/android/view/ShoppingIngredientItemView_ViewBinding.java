/*
 * Fills the three view fields of ShoppingIngredientItemView and binds the remove button's click to
 * removeItem. The button is looked up once and used both as the field and as the click source. A
 * separate reference is kept so unbind can detach the listener after the holder's field has been
 * nulled.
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

public class ShoppingIngredientItemView_ViewBinding implements Unbinder {
  private ShoppingIngredientItemView target;

  private View ibtnRemoveView;

  @UiThread
  public ShoppingIngredientItemView_ViewBinding(final ShoppingIngredientItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtName'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing ibtnRemove id
    // shows everything that depends on it.
    view = Utils.findRequiredView(source, R.id.ibtnRemove, "field 'btnRemove' and method 'removeItem'");
    // castView throws if the view found under ibtnRemove is not an ImageButton.
    target.btnRemove = Utils.castView(view, R.id.ibtnRemove, "field 'btnRemove'", ImageButton.class);
    ibtnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // removeItem is package-private, and it can be called here because this class shares the
        // holder's package.
        target.removeItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingIngredientItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.btnRemove = null;

    // The listener is removed through ibtnRemoveView because target.btnRemove was already nulled
    // above.
    ibtnRemoveView.setOnClickListener(null);
    ibtnRemoveView = null;
  }
}
