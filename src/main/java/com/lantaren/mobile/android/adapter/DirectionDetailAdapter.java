/*
 * Adapts a list of RecipeDirectionModel to RecyclerView rows inflated from view_direction_detail
 * and filled by RecipeDirectionDetailView.load. Unlike the other adapters, it passes an
 * IRecipeDetailItemClickListener to its holders. The listener is given to each holder when it is
 * created, so setRecyclerViewItemClickListener must be called before the RecyclerView builds
 * holders; holders made earlier keep the earlier value, null if none was set. The list is kept by
 * reference, so callers notify after changing it.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeDetailItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.view.RecipeDirectionDetailView;

import java.util.List;

public class DirectionDetailAdapter extends RecyclerView.Adapter<RecipeDirectionDetailView> {

    private Context context;
    private List<RecipeDirectionModel> models;
    /**
     * Package-private, so classes in this package can set it directly as well as through the
     * setter.
     */
    IRecipeDetailItemClickListener recyclerViewItemClickListener;

    public DirectionDetailAdapter(Context context, List<RecipeDirectionModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeDirectionDetailView holder, int position) {
        RecipeDirectionModel recipeDirectionModel = models.get(position);
        holder.load(recipeDirectionModel);
    }

    @NonNull
    @Override
    public RecipeDirectionDetailView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_direction_detail, parent, false);
        return new RecipeDirectionDetailView(rootView, recyclerViewItemClickListener);
    }

    public void setRecyclerViewItemClickListener(IRecipeDetailItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
