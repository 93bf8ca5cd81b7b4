/*
 * Binds one ingredient search result. load passes the model's image URL to Picasso and its name to
 * the text label, and a click on the row hands the layout position to the listener. setImage and
 * setText can also be called alone to change one part of the row.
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
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.squareup.picasso.Picasso;

public class IngredientSearchView extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.imgIcon)
    public ImageView imageView;
    @BindView(R.id.lblText)
    public TextView txtName;

    IRecyclerViewItemClickListener clickListener;

    public IngredientSearchView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    public void load(final IngredientPreviewModel model) {
        setImage(model.getImageUrl());
        setText(model.getName());
    }

    @Override
    public void onClick(View v) {
        clickListener.onItemClick(v, getLayoutPosition());
    }

    public void setImage(String url) {

        // fit() resizes the decoded image to imageView's measured bounds and defers the load until
        // the view has been laid out.
        Picasso.with(itemView.getContext()).load(url).fit().into(imageView);
    }

    public void setText(String text) {
        txtName.setText(text);

    }
}
