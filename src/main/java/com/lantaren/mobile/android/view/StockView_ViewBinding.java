/*
 * Wires StockView by finding the card, the image, two text views and the delete button. It puts a
 * debounced click listener and a plain long-click listener on the card and a debounced click
 * listener on the delete button, each forwarding to the holder's handler. The card and the button
 * are kept in their own fields so unbind can detach all three listeners after the holder's fields
 * are nulled.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class StockView_ViewBinding implements Unbinder {
  private StockView target;

  private View cardStockView;

  private View ibtnDeleteView;

  @UiThread
  public StockView_ViewBinding(final StockView target, View source) {
    this.target = target;

    View view;
    // One lookup serves the card field and both handlers, so the description lists all three for
    // the error raised when cardStock is missing.
    view = Utils.findRequiredView(source, R.id.cardStock, "field 'cardView', method 'onClick', and method 'onLongClick'");
    target.cardView = Utils.castView(view, R.id.cardStock, "field 'cardView'", CardView.class);
    cardStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The long-click listener is not debounced. It returns the holder's result, which decides
    // whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    target.imgIngredient = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIngredient'", ImageView.class);
    target.txtIngredient = Utils.findRequiredViewAsType(source, R.id.lblText, "field 'txtIngredient'", TextView.class);
    target.txtStock = Utils.findRequiredViewAsType(source, R.id.txtStock, "field 'txtStock'", TextView.class);
    // The local view variable is reused for the delete button. cardStockView already holds the
    // card, so reassigning the variable loses nothing.
    view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'ibtnDelete' and method 'onDeleteClick'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    ibtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StockView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.imgIngredient = null;
    target.txtIngredient = null;
    target.txtStock = null;
    target.ibtnDelete = null;

    cardStockView.setOnClickListener(null);
    // Both card listeners are removed because each anonymous class captures target.
    cardStockView.setOnLongClickListener(null);
    cardStockView = null;
    ibtnDeleteView.setOnClickListener(null);
    ibtnDeleteView = null;
  }
}
