/*
 * Binds one settings row. load shows an AppSettingsModel's icon and text resource, and a click on
 * the row goes to the listener with the layout position. Unlike the menu row, the text is read
 * through the Context that LocaleManager.setLocale returns for the item's context.
 */
package com.lantaren.mobile.android.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.AppSettingsModel;
import com.lantaren.mobile.android.service.LocaleManager;

public class AppSettingsView extends RecyclerView.ViewHolder implements View.OnClickListener {

    private IRecyclerViewItemClickListener clickListener;

    @BindView(R.id.lblText)
    TextView lblText;

    @BindView(R.id.imgIcon)
    ImageView imgIcon;

    public AppSettingsView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);
        // Fills lblText and imgIcon; setImage and setText dereference them, so binding has to come
        // before any load.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        clickListener = listener;
    }

    public void load(final AppSettingsModel model) {
        setImage(model.getIconResourceId());
        setText(model.getTextResourceId());
    }

    @Override
    public void onClick(View v) {
        clickListener.onItemClick(v, getLayoutPosition());
    }

    public void setImage(int resId) {

        imgIcon.setImageResource(resId);
    }

    private void changeLang(){

    }

    public void setText(int resId) {
        // The string is resolved on each call rather than cached, so every rebind reads through
        // whatever context setLocale returns at that time.
        Context cont = LocaleManager.setLocale(itemView.getContext());
        lblText.setText(cont.getResources().getString(resId));

    }
}
