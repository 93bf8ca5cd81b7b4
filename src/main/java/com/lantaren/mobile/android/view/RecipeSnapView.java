/*
 * Row holder for a recipe preview. load shows the preview image and name and remembers the model.
 * A tap anywhere on the row passes that remembered model to the IRecipeClickListener.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.squareup.picasso.Picasso;

public class RecipeSnapView extends RecyclerView.ViewHolder implements View.OnClickListener
{
    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.textView)
    public TextView textView;

    IRecipeClickListener clickListener;

    private RecipePreviewModel model;

    public RecipeSnapView(@NonNull View itemView, IRecipeClickListener clickListener)
    {
        super(itemView);
        // The holder itself is the row's click listener, so the whole item view responds to taps.
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;

    }


    public void load(RecipePreviewModel model) {
        this.model = model;
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        textView.setText(model.getName());
    }

    @Override
    public void onClick(View v) {
        // Passes this.model, which is null if the row is tapped before the first load.
        clickListener.onClick(this.model);
    }
}
