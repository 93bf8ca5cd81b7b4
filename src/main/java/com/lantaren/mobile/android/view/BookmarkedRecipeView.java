/*
 * Holds a bookmarked recipe row. load keeps the model, loads its image URL into imageView with
 * Picasso, shows its name, and shows or removes the delete button according to the model's flag.
 * Clicks on the card and on the delete button both reach the listener's onItemClick with the item
 * view and the layout position. A long press on the card goes to onItemLongClick instead.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.squareup.picasso.Picasso;

public class BookmarkedRecipeView extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.textView)
    public TextView textView;
    @BindView(R.id.ibtnDelete)
    ImageButton ibtnDelete;
    private BookmarkedRecipePreviewModel model;

    private IRecyclerViewItemClickListener clickListener;

    public BookmarkedRecipeView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    @OnClick(R.id.ibtnDelete)
    public void onDeleteClick() {
        clickListener.onItemClick(itemView, getLayoutPosition());
    }


    @OnClick(R.id.cardRecipe)
    public void onClick() {
        clickListener.onItemClick(itemView, getLayoutPosition());
    }

    @OnLongClick(R.id.cardRecipe)
    public boolean onLongClick() {
        clickListener.onItemLongClick(itemView, getLayoutPosition());
        // Returning true consumes the long press, so the card does not also deliver a normal click
        // for the same touch.
        return true;
    }

    public void load(final BookmarkedRecipePreviewModel model) {
        this.model  = model;
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        textView.setText(model.getName());

        if(model.isDeleteButtonActive()) {
            ibtnDelete.setVisibility(View.VISIBLE);
        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden button takes no space. Both branches are
            // needed because a recycled row keeps the visibility it had last.
            ibtnDelete.setVisibility(View.GONE);
        }
    }
}
