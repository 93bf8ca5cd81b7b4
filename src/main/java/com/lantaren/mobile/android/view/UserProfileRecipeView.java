/*
 * Shows one recipe card on a profile. load keeps the preview model and puts its image and name
 * into the bound views. A tap on the card is passed to the listener with the holder's layout
 * position. The click handler is attached through the binding, not in this class.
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

public class UserProfileRecipeView extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.textView)
    public TextView textView;

    private RecipePreviewModel model;
    private IRecyclerViewItemClickListener clickListener;

    public UserProfileRecipeView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        clickListener = listener;
    }

    public void load(RecipePreviewModel model) {
        this.model = model;

        // fit() waits for the view to be measured and scales the image to that size; no
        // placeholder or fallback image is set here.
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        textView.setText(model.getName());
    }

    @OnClick(R.id.cardRecipe)
    public void onClick(){
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
