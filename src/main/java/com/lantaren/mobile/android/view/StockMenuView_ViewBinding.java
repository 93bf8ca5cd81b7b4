/*
 * Connects StockMenuView's two text fields and its card, and sends debounced clicks on the card to
 * the holder's onClick. The card view serves both as the cardStockMenu field and as the click
 * source. It is also kept separately so unbind can remove the listener.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class StockMenuView_ViewBinding implements Unbinder {
  private StockMenuView target;

  private View cardStockMenuView;

  @UiThread
  public StockMenuView_ViewBinding(final StockMenuView target, View source) {
    this.target = target;

    target.txtStock = Utils.findRequiredViewAsType(source, R.id.txtStock, "field 'txtStock'", TextView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItemCount, "field 'txtItem'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cardStockMenu, "field 'cardStockMenu' and method 'onClick'");
    // castView throws unless the view found under cardStockMenu is a CardView.
    target.cardStockMenu = Utils.castView(view, R.id.cardStockMenu, "field 'cardStockMenu'", CardView.class);
    cardStockMenuView = view;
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
    StockMenuView target = this.target;
    // Guards against a second unbind. target is nulled first so the holder fields and the listener
    // are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStock = null;
    target.txtItem = null;
    target.cardStockMenu = null;

    // Clearing the listener releases the anonymous class that holds target.
    cardStockMenuView.setOnClickListener(null);
    cardStockMenuView = null;
  }
}
