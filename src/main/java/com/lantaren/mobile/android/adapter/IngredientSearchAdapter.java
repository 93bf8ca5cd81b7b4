/*
 * Adapts a list of IngredientPreviewModel to RecyclerView rows inflated from
 * view_ingredient_search and filled by IngredientSearchView.load. The list is kept by reference,
 * so a caller that changes it must notify the adapter. The click listener is handed to each holder
 * when it is created, so setRecyclerViewItemClickListener must be called before the RecyclerView
 * creates holders; holders made earlier keep the earlier listener, null if none was set.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.view.IngredientSearchView;

import java.util.List;

public class IngredientSearchAdapter extends RecyclerView.Adapter<IngredientSearchView> {

    private Context context;
    private List<IngredientPreviewModel> models;
    /**
     * Package-private, so it can also be assigned directly from within this package.
     */
    IRecyclerViewItemClickListener recyclerViewItemClickListener;

    public IngredientSearchAdapter(Context context, List<IngredientPreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientSearchView holder, int position) {
        IngredientPreviewModel previewModel = models.get(position);
        holder.load(previewModel);
    }

    @NonNull
    @Override
    public IngredientSearchView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_ingredient_search, parent, false);
        return new IngredientSearchView(rootView, recyclerViewItemClickListener);
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
