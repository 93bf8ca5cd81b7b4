/*
 * Adapts a list of RecipePreviewModel to RecyclerView rows filled by RecipeView.load, using a
 * layout chosen by the caller, so one adapter serves several recipe list styles. The click
 * listener is given to each holder when it is created, so setRecyclerViewItemClickListener must be
 * called before holders are built; holders made earlier keep their old listener, null if none was
 * set. The list is kept by reference, so callers notify after changing it.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.view.RecipeView;

import java.util.List;

public class RecipeAdapter extends RecyclerView.Adapter<RecipeView> {
    private Context context;
    private List<RecipePreviewModel> models;
    private Integer layoutId;
    private IRecyclerViewItemClickListener recyclerViewItemClickListener;

    public RecipeAdapter(Context context, List<RecipePreviewModel> models, Integer layoutId) {
        this.context = context;
        this.models = models;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeView holder, int position) {
        RecipePreviewModel model = models.get(position);
        holder.load(model);
    }

    @NonNull
    @Override
    public RecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId is an Integer unboxed into inflate, so a null id fails with a
        // NullPointerException when the first row is created.
        View rootView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        return new RecipeView(rootView, this.recyclerViewItemClickListener);
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
