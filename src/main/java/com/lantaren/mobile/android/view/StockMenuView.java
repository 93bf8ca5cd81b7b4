/*
 * Shows one stock menu entry: its name, and a count of ingredients followed by a singular or
 * plural word. A tap on the card reports the whole model rather than a position. load must run
 * before any tap, because onClick passes the model stored there.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IStockMenuClickListener;
import com.lantaren.mobile.android.interfaces.IUpdateDeleteClickListener;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;

public class StockMenuView extends RecyclerView.ViewHolder {

    @BindView(R.id.txtStock)        TextView txtStock;
    @BindView(R.id.txtItemCount)    TextView txtItem;
    @BindView(R.id.cardStockMenu)   CardView cardStockMenu;

    IStockMenuClickListener clickListener;
    IUpdateDeleteClickListener updateDeleteClickListener;
    private StockMenuPreviewModel model;

    public StockMenuView(@NonNull View itemView, IStockMenuClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        this.updateDeleteClickListener = updateDeleteClickListener;
    }

    public void load(StockMenuPreviewModel model) {
        this.model = model;
        setStockName(model.getName());
        setItemCount(model.getItemCount());
    }

    @OnClick(R.id.cardStockMenu)
    public void onClick() {
        // Before the first load, model is null and the listener receives null.
        clickListener.onClick(model);
    }

    public void setItemCount(int count) {
        // Only counts above one pick the plural string, so 0 and 1 both use R.string.ingredient.
        // For a count of 3, the text is "3 " followed by the R.string.ingredients text.
        int stringId = count > 1 ? R.string.ingredients : R.string.ingredient;
        String name = itemView.getResources().getString(stringId);
        // String.format uses the default locale for the number, while the word comes from the
        // view's resources.
        txtItem.setText(String.format("%d %s", count, name));
    }

    public void setStockName(String name) {
        txtStock.setText(name);
    }
}
