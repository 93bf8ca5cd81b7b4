/*
 * Binds one recipe preview into a list row. The constructor looks up the row's child views through
 * ButterKnife, sets the minute and calorie unit labels once in the language given by
 * FriseStore.LANG, and makes the holder the row's click listener. load fills the image, name,
 * minutes, calories and creator each time the row is reused. A tap reaches the supplied listener
 * as the row's current layout position, which the caller maps back to its own data.
 */
package com.lantaren.mobile.android.view;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class RecipeView extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.imgItem) public ImageView imageView;
    @BindView(R.id.lblCreator) public TextView txtCreator;
    @BindView(R.id.txtName) public TextView txtName;
    @BindView(R.id.txtCals) public TextView txtCals;
    @BindView(R.id.txtMins) public TextView txtMins;
    @BindView(R.id.lblCalorieText) public TextView lblCalorieText;
    @BindView(R.id.lblMinText) public TextView lblMinText;

    private RecipePreviewModel model;
    IRecyclerViewItemClickListener clickListener;


    public RecipeView(@NonNull View itemView, IRecyclerViewItemClickListener clickListener) {
        super(itemView);
        // Registering before the bind is harmless because onClick reads clickListener only when a
        // tap arrives, and by then the constructor has finished.
        itemView.setOnClickListener(this);

        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;

        // The unit labels come from resources for the locale built from FriseStore.LANG rather
        // than the device locale. They are the same for every item, so they are set once per
        // holder and not in load.
        Resources resources = LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG));

        lblMinText.setText(resources.getString(R.string.short_minutes));
        lblCalorieText.setText(resources.getString(R.string.short_calories));
    }

    public void load(RecipePreviewModel model) {

        this.model = model;
        Picasso.with(itemView.getContext())
               .load(model.getImageUrl())
               .fit()
               .into(imageView);

        txtName.setText(model.getName());
        // Duration and calories are ints printed with Integer.toString, so 45 becomes "45" with no
        // unit. The unit text comes from the labels set in the constructor.
        txtMins.setText(Integer.toString(model.getDuration()));
        txtCals.setText(Integer.toString(model.getCalorie()));
        txtCreator.setText(model.getCreator());
    }

    @Override
    public void onClick(View v) {

        // getLayoutPosition can return RecyclerView.NO_POSITION (-1) while the row is being
        // removed or is not yet laid out, so the listener must check it before indexing.
        clickListener.onItemClick(v, getLayoutPosition());
    }
}
