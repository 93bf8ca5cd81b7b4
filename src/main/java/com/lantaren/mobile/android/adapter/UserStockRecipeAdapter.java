/*
 * Shows recipe previews as UserStockRecipeView cards inflated from card_view_user_stock_recipe,
 * one per RecipePreviewModel in the caller's list. The item click listener is passed into each
 * holder when it is created, so it must be set early. Bound data comes from models.get(position)
 * on every bind, so the list may change as long as the adapter is notified.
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
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.view.UserStockRecipeView;

import java.util.List;

public class UserStockRecipeAdapter extends RecyclerView.Adapter<UserStockRecipeView> {

    private Context                          context;
    private List<RecipePreviewModel>         models;
    private IRecyclerViewItemClickListener recyclerViewItemClickListener;

    public UserStockRecipeAdapter(Context context, List<RecipePreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public UserStockRecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the card itself while
        // still applying the parent's layout params.
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_user_stock_recipe, parent, false);

        return new UserStockRecipeView(mView, recyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserStockRecipeView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
