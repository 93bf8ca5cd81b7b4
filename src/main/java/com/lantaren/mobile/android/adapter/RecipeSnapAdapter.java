/*
 * Adapts a list of RecipePreviewModel into RecipeSnapView cards for a RecyclerView. Every holder
 * inflates whatever layout is stored in layout at that moment, card_view_snap_recipe by default,
 * and gets the click listener current at that moment. The view type is ignored, so all rows share
 * one layout.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.view.RecipeSnapView;

import java.util.List;

public class RecipeSnapAdapter extends RecyclerView.Adapter<RecipeSnapView> {

    private Context                   context;
    private List<RecipePreviewModel>    models;
    /**
     * setLayout affects only holders created afterwards; call it before the adapter is attached,
     * or rows already built keep the old layout.
     */
    private int                         layout = R.layout.card_view_snap_recipe;
    private IRecipeClickListener clickListener;

    public RecipeSnapAdapter(Context context, List<RecipePreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    @NonNull
    @Override
    public RecipeSnapView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecipeSnapView(mView, clickListener);
    }


    @Override
    public void onBindViewHolder(@NonNull RecipeSnapView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Like the layout, the listener is read in onCreateViewHolder, so set it before the first
     * holder exists.
     */
    public void setClickListener(IRecipeClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
