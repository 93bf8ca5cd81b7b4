/*
 * Row holder for an ingredient. After ButterKnife fills the icon and three labels, load shows the
 * model's image through Picasso and writes its name, amount text and unit into the labels.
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
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.squareup.picasso.Picasso;

public class RecipeIngredientView extends RecyclerView.ViewHolder
{
    @BindView(R.id.imgIcon)
    public ImageView imageView;

    @BindView(R.id.lblText)
    public TextView txtName;

    @BindView(R.id.lblAmount)
    public TextView lblAmount;

    @BindView(R.id.lblUnit)
    public TextView lblUnit;

    public RecipeIngredientView(@NonNull View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void load(RecipeIngredientModel model) {
        // fit() makes Picasso wait for the ImageView's measured size and scale the image to it.
        // Because the request targets imageView, loading into a reused holder replaces the earlier
        // request for that view.
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        txtName.setText(model.getName());
        lblAmount.setText(model.getAmountText());
        lblUnit.setText(model.getUnit());
    }
}
