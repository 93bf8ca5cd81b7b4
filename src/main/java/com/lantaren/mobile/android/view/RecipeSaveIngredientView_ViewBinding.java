/*
 * Binding for RecipeSaveIngredientView. It resolves the icon, three labels and the menu button
 * from source, and forwards debounced button clicks to openMenu. unbind nulls the holder's five
 * fields, then removes the click listener through the separately kept ibtnMenuView. It throws if
 * the binding was already cleared.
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

public class RecipeSaveIngredientView_ViewBinding implements Unbinder {
  private RecipeSaveIngredientView target;

  /**
   * Held here because unbind nulls target.ibtnMenu before removing the listener.
   */
  private View ibtnMenuView;

  @UiThread
  public RecipeSaveIngredientView_ViewBinding(final RecipeSaveIngredientView target, View source) {
    this.target = target;

    View view;
    // Field names do not match ids here: imageView reads imgIcon and txtName reads lblText.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtName'", TextView.class);
    target.lblAmount = Utils.findRequiredViewAsType(source, R.id.lblAmount, "field 'lblAmount'", TextView.class);
    target.lblUnit = Utils.findRequiredViewAsType(source, R.id.lblUnit, "field 'lblUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtnMenu, "field 'ibtnMenu' and method 'openMenu'");
    target.ibtnMenu = Utils.castView(view, R.id.ibtnMenu, "field 'ibtnMenu'", ImageButton.class);
    ibtnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeSaveIngredientView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.lblAmount = null;
    target.lblUnit = null;
    target.ibtnMenu = null;

    // The anonymous listener captures target, so removing it stops the button from keeping the
    // holder reachable.
    ibtnMenuView.setOnClickListener(null);
    ibtnMenuView = null;
  }
}
