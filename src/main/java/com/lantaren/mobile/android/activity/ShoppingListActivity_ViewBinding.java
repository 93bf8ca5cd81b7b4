/*
 * Links ShoppingListActivity's four view fields to the views with matching ids; ButterKnife.bind
 * does this through this class. The one-argument constructor searches the window's decor view.
 * Each lookup throws an exception naming the field if the view is missing or has the wrong type.
 * unbind nulls the fields and can run only once, because a second call finds target cleared and
 * throws IllegalStateException.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {
  private ShoppingListActivity target;

  @UiThread
  public ShoppingListActivity_ViewBinding(ShoppingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingListActivity_ViewBinding(ShoppingListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewShoppingList = Utils.findRequiredViewAsType(source, R.id.rviewShoppingList, "field 'rviewShoppingList'", RecyclerView.class);
    target.btnSearchInMarket = Utils.findRequiredViewAsType(source, R.id.btnSearchInMarket, "field 'btnSearchInMarket'", Button.class);
    target.lblEmpty = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewShoppingList = null;
    target.btnSearchInMarket = null;
    target.lblEmpty = null;
  }
}
