/*
 * Connects StockDetailActivity's four view fields to views found under the given root. Utils fails
 * when a required view is missing or has another type. Clicks on the add button are sent to
 * openSearchByText through a listener that drops rapid repeat clicks.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class StockDetailActivity_ViewBinding implements Unbinder {
  private StockDetailActivity target;

  private View viewFabAddStock;

  @UiThread
  public StockDetailActivity_ViewBinding(StockDetailActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockDetailActivity_ViewBinding(final StockDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewStock = Utils.findRequiredViewAsType(source, R.id.rviewStock, "field 'rviewStock'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabAddStock, "field 'fabAddStock' and method 'openSearchByText'");
    target.fabAddStock = Utils.castView(view, R.id.fabAddStock, "field 'fabAddStock'", FloatingActionButton.class);
    viewFabAddStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSearchByText();
      }
    });
    target.lblWarnNoStockExist = Utils.findRequiredViewAsType(source, R.id.lblWarnNoStockExist, "field 'lblWarnNoStockExist'", TextView.class);
  }

  /**
   * Works only once, because it nulls target first and a second call then throws
   * IllegalStateException. It then clears the fields and removes the click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    StockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewStock = null;
    target.fabAddStock = null;
    target.lblWarnNoStockExist = null;

    viewFabAddStock.setOnClickListener(null);
    viewFabAddStock = null;
  }
}
