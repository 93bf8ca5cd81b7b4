/*
 * Shows one stock recipe as an image and a name. load stores the preview model and fills the bound
 * views. A tap on the recipe card, wired by the binding, tells the listener which item was tapped
 * by its layout position.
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

public class UserStockRecipeView extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.textView)
    public TextView textView;

    private RecipePreviewModel model;
    private IRecyclerViewItemClickListener clickListener;

    public UserStockRecipeView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        clickListener = listener;
    }

    public void load(RecipePreviewModel model) {
        this.model = model;

        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        textView.setText(model.getName());
    }

    @OnClick(R.id.cardRecipe)
    public void onClick(){
        // getLayoutPosition gives the position as currently laid out, which can differ from the
        // adapter's until pending updates are applied.
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
