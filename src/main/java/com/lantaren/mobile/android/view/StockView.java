/*
 * Presents one stock item (ingredient image, name and amount text) and forwards card taps, card
 * long presses and delete-button taps to an IStockAdapterClickListener together with the stored
 * model. load stores the model and shows or hides the delete button per item, so a recycled holder
 * can change the button's visibility. Every click handler reads the model saved by the latest
 * load.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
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
import com.lantaren.mobile.android.interfaces.IStockAdapterClickListener;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.squareup.picasso.Picasso;

public class StockView extends RecyclerView.ViewHolder {

    @BindView(R.id.cardStock)   CardView cardView;
    @BindView(R.id.imgIcon)     ImageView imgIngredient;
    @BindView(R.id.lblText)     TextView txtIngredient;
    @BindView(R.id.txtStock)    TextView txtStock;
    @BindView(R.id.ibtnDelete)  ImageButton ibtnDelete;

    private StockPreviewModel model;
    private IStockAdapterClickListener clickListener;


    public StockView(@NonNull View itemView, IStockAdapterClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.clickListener = clickListener;
    }

    public void load(StockPreviewModel model) {
        this.model = model;
        setIngredientImage(model.getImageUrl());
        setIngredientText(model);
        setStockText(model);

        // Visibility is set in both branches because holders are reused: a row that showed the
        // button must hide it again when bound to a model without it. GONE also removes the
        // button's space from the layout.
        if (model.isDeleteButtonActive()) {
            ibtnDelete.setVisibility(View.VISIBLE);
        } else {
            ibtnDelete.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cardStock)
    public void onClick() {
        clickListener.onClick(model);
    }

    @OnClick(R.id.ibtnDelete)
    public void onDeleteClick() {
        clickListener.onClick(model);
    }

    @OnLongClick(R.id.cardStock)
    public boolean onLongClick() {
        clickListener.onLongClick(model);
        // Returning true consumes the long press, so the card's normal click does not fire when
        // the finger lifts.
        return true;
    }

    /**
     * Picasso loads the image asynchronously. fit defers the request until imgIngredient is
     * measured and then resizes the image to that size.
     */
    public void setIngredientImage(String url) {
        Picasso.with(itemView.getContext())
                .load(url)
                .fit()
                .into(imgIngredient);
    }

    public void setIngredientText(StockPreviewModel model) {
        txtIngredient.setText(model.getIngredient());
    }

    public void setStockText(StockPreviewModel model) {
        // The amount string comes ready-made from the model; no units or formatting are added
        // here.
        txtStock.setText(model.getAmountText());
    }
}
