/*
 * Displays one shopping-list ingredient with its picture and name, and turns a press on the remove
 * button into a listener call carrying the row's layout position. Only the button is wired to a
 * handler in this holder. The holder keeps no model or list, so the listener decides what removal
 * means.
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

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.squareup.picasso.Picasso;

public class ShoppingIngredientItemView extends RecyclerView.ViewHolder {

    @BindView(R.id.imgIcon)
    public ImageView imageView;
    @BindView(R.id.lblText)
    public TextView txtName;
    @BindView(R.id.ibtnRemove)
    public ImageButton btnRemove;

    IRecyclerViewItemClickListener clickListener;

    public ShoppingIngredientItemView(@NonNull View itemView, IRecyclerViewItemClickListener clickListener) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
    }

    public void load(ShoppingIngredientModel model) {
        Picasso.with(itemView.getContext())
                .load(model.getImageUrl())
                .fit()
                .into(imageView);

        // Picasso loads the image asynchronously. fit waits until imageView has been measured and
        // scales the image to its bounds, so the name can appear before the picture.
        txtName.setText(model.getIngredient());
    }

    @OnClick(R.id.ibtnRemove)
    void removeItem() {
        // The position is read at click time rather than at load, so it reflects rows removed
        // earlier. It can be -1 (NO_POSITION) mid-animation.
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
