/*
 * Row holder for an ingredient that can be toggled on or off a shopping list. load shows the image
 * and name and sets the button icon from the given added flag. Each button tap swaps the icon,
 * reports the view and layout position to the IRecyclerViewItemClickListener, then flips the flag.
 * The listener receives no state, only the view and position.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.squareup.picasso.Picasso;

public class RecipeShoppingIngredientItemView extends RecyclerView.ViewHolder
{
    @BindView(R.id.imgIcon)
    public ImageView imageView;

    @BindView(R.id.lblText)
    public TextView txtName;

    @BindView(R.id.ibtnAdd)
    public ImageButton ibtnAdd;

    IRecyclerViewItemClickListener itemClickListener;

    /**
     * Toggle state of the ingredient this holder shows. load sets it, because a holder is reused
     * for other ingredients.
     */
    private boolean added = false;

    public RecipeShoppingIngredientItemView(@NonNull View itemView, IRecyclerViewItemClickListener itemClickListener)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
    }

    @OnClick(R.id.ibtnAdd)
    void addOrRemove()
    {
        // The icon shows the state after the tap: when added is true it switches to the add icon,
        // and when false to the done icon.
        if(added)
            ibtnAdd.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_add_black_24dp, null));
        else
            ibtnAdd.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.ic_done_24dp, null));
        // The flag is flipped only after the listener returns, so during the callback added still
        // holds the old state.
        itemClickListener.onItemClick(itemView, getLayoutPosition());
        added = !added;
    }

    public void load(RecipeIngredientModel model, boolean added) {
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        txtName.setText(model.getName());
        this.added = added;
        ibtnAdd.setImageDrawable(ResourcesCompat.getDrawable(itemView.getResources(), added ? R.drawable.ic_done_24dp : R.drawable.ic_add_black_24dp, null));
    }
}
