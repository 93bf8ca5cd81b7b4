/*
 * Binds recipe previews from search results into SearchRecipeView cards inflated from
 * card_view_recipe_search. The adapter reads the caller's list directly, so the list's size at
 * each getItemCount call sets the row count, and each holder is bound to the model at its
 * position.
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
import com.lantaren.mobile.android.view.SearchRecipeView;

import java.util.List;

public class SearchRecipeAdapter extends RecyclerView.Adapter<SearchRecipeView> {

    private Context                          context;
    private List<RecipePreviewModel>         models;
    private IRecyclerViewItemClickListener recyclerViewItemClickListener;

    public SearchRecipeAdapter(Context context, List<RecipePreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public SearchRecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_recipe_search, parent, false);

        // The listener is captured here, once per holder; a listener set after the holders exist
        // never reaches them, and if none was set they get null.
        return new SearchRecipeView(mView, recyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchRecipeView holder, int position) {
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
