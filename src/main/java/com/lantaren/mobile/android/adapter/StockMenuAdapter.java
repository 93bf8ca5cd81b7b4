/*
 * Renders StockMenuPreviewModel entries as StockMenuView cards from card_view_stock_menu in a
 * RecyclerView. Holders are created with the click listener stored at that moment. They are then
 * rebound to other positions as the list scrolls, and each bind loads models.get(position).
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IStockMenuClickListener;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.view.StockMenuView;

import java.util.List;

public class StockMenuAdapter extends RecyclerView.Adapter<StockMenuView> {

    private Context                      context;
    private List<StockMenuPreviewModel>  models;
    private IStockMenuClickListener clickListener;

    public StockMenuAdapter(Context context, List<StockMenuPreviewModel> models) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public StockMenuView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_stock_menu, parent, false);

        // A holder keeps this listener for its whole life, including when it is recycled for other
        // positions, so replacing the listener later does not affect rows already created.
        return new StockMenuView(mView, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StockMenuView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setClickListener(IStockMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
