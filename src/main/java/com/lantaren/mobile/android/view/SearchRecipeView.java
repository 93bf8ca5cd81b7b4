/*
 * Renders one search result as an image plus a name and reports taps with the holder's layout
 * position. The click is wired by ButterKnife's @OnClick on the cardRecipe view rather than on
 * itemView. As a result, only taps inside that card reach the listener, and they pass through the
 * generated debouncing listener.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.squareup.picasso.Picasso;

public class SearchRecipeView extends RecyclerView.ViewHolder {


    @BindView(R.id.imageView) public ImageView imageView;
    @BindView(R.id.textView) public TextView textView;

    private RecipePreviewModel model;
    private IRecyclerViewItemClickListener clickListener;


    public SearchRecipeView(@NonNull View itemView, IRecyclerViewItemClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.clickListener = clickListener;
    }

    public void load(RecipePreviewModel model) {
        this.model = model;
        Picasso.with(itemView.getContext())
                .load(model.getImageUrl())
                .fit()
                .into(imageView);
        textView.setText(model.getName());
    }

    @OnClick(R.id.cardRecipe)
    public void onClick() {
        // The listener gets itemView, not the tapped card. The position is read at click time and
        // may be NO_POSITION (-1) during removal animations.
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
