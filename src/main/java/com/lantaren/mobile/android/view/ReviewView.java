/*
 * Shows one review row whose text and icon come from resource ids held by ReviewModel. It does no
 * click handling and no network image loading, and load runs again each time the holder is reused.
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
import com.lantaren.mobile.android.model.internal.ReviewModel;

public class ReviewView extends RecyclerView.ViewHolder {

    @BindView(R.id.imgIcon)
    ImageView imageView;
    @BindView(R.id.lblReview)
    TextView lblReview;

    private ReviewModel model;

    public ReviewView(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void load(ReviewModel model) {
        this.model = model;

        // getText is a string resource id resolved with the view's own resources, so it follows
        // the device locale. An invalid id throws Resources.NotFoundException.
        lblReview.setText(itemView.getResources().getString(model.getText()));
        imageView.setImageResource(model.getImage());
    }
}
