/*
 * Adapts a list of BookmarkedRecipePreviewModel to RecyclerView cards inflated from
 * card_view_bookmarked_recipe and filled by BookmarkedRecipeView.load. The list is kept by
 * reference, so a caller that edits it must notify the adapter for the rows to update. The click
 * listener is copied into each holder when the holder is created, so
 * setRecyclerViewItemClickListener must be called before the RecyclerView builds holders; existing
 * holders keep their earlier listener, null if none was set.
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
import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.lantaren.mobile.android.view.BookmarkedRecipeView;

import java.util.List;

public class BookmarkedRecipeAdapter extends RecyclerView.Adapter<BookmarkedRecipeView> {
    private Context context;
    private List<BookmarkedRecipePreviewModel> models;
    private IRecyclerViewItemClickListener recyclerViewItemClickListener;

    public BookmarkedRecipeAdapter(Context context, List<BookmarkedRecipePreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkedRecipeView holder, int position) {
        BookmarkedRecipePreviewModel model = models.get(position);
        holder.load(model);
    }

    @NonNull
    @Override
    public BookmarkedRecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.card_view_bookmarked_recipe, parent, false);
        return new BookmarkedRecipeView(rootView, this.recyclerViewItemClickListener);
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
