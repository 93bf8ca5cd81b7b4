/*
 * Turns StockPreviewModel entries into StockView cards inflated from card_view_stock, binding the
 * model at each position. The IStockAdapterClickListener is passed into each StockView when it is
 * created, so setClickListener must come before the RecyclerView builds its first rows.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IStockAdapterClickListener;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.view.StockView;

import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<StockView> {

    private Context                  context;
    /**
     * The same list object the caller passed in; after changing it, the caller must notify the
     * adapter, or the RecyclerView keeps showing stale rows.
     */
    private List<StockPreviewModel>  models;
    private IStockAdapterClickListener clickListener;

    public StockAdapter(Context context, List<StockPreviewModel> models) {

        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public StockView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_stock, parent, false);
        return new StockView(mView, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull StockView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setClickListener(IStockAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
