/*
 * Binds StockFragment's toolbar and grid fields to views in its layout and sends taps on the add
 * button to openAddActivity. unbind clears the fields and the listener, and throws if called a
 * second time.
 */
package com.lantaren.mobile.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  private View fabAddStockView;

  @UiThread
  public StockFragment_ViewBinding(final StockFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewStockMenu = Utils.findRequiredViewAsType(source, R.id.rviewStockMenu, "field 'rviewStockMenu'", RecyclerView.class);
    // The button has a click handler but no field, so it is found without a cast and kept in
    // fabAddStockView for unbind.
    view = Utils.findRequiredView(source, R.id.fabAddStock, "method 'openAddActivity'");
    fabAddStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAddActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewStockMenu = null;

    // Removing the listener drops the fragment reference held by the anonymous listener class.
    fabAddStockView.setOnClickListener(null);
    fabAddStockView = null;
  }
}
