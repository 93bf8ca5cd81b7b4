/*
 * Binds one menu row in a RecyclerView. load takes an AppMenuModel's icon and string resource ids
 * and shows them, and a click anywhere on the row goes to the listener with the row's position.
 * The text is read for a Locale built from FriseStore.LANG instead of through the context's own
 * configuration.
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
import com.lantaren.mobile.android.model.internal.AppMenuModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;

import java.util.Locale;

public class AppMenuView extends RecyclerView.ViewHolder implements View.OnClickListener{

    private IRecyclerViewItemClickListener clickListener;

    @BindView(R.id.lblText)
    TextView lblText;

    @BindView(R.id.imgIcon)
    ImageView imgIcon;

    public AppMenuView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);
        // Fills imgIcon and lblText by id; load, setImage and setText all dereference these
        // fields.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        clickListener = listener;
    }

    public void load(final AppMenuModel model) {
        setImage(model.getIconResourceId());
        setText(model.getTextResourceId());
    }

    @Override
    public void onClick(View v) {
        // getLayoutPosition is the position from the last layout pass, which can differ from the
        // adapter position while updates are pending.
        clickListener.onItemClick(v, getLayoutPosition());
    }

    public void setImage(int resId) {

        imgIcon.setImageResource(resId);
    }

    public void setText(int resId) {
        // The string id is resolved on every call, so each bind reads through the Resources that
        // LocaleManager returns for that locale at that moment.
        String text = LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG))
                .getString(resId);
        lblText.setText(text);

    }
}
