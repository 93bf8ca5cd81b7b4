/*
 * Holds one row of a friend list. load shows a user's full name and a picture, and a tap anywhere
 * on the row is reported, with the row's position, to the listener given at construction. The
 * holder can be reused, so load is called again for each user it is bound to.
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
import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UserFriendView extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.imageView)
    public ImageView imageView;

    @BindView(R.id.textView)
    public TextView textView;

    private IRecyclerViewItemClickListener clickListener;

    public UserFriendView(@NonNull View itemView, IRecyclerViewItemClickListener listener) {
        super(itemView);
        // The whole row is the click target, so onClick passes itemView rather than a child view.
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
        clickListener = listener;
    }

    public void load(UserPreviewModel model) {
        textView.setText(model.getFullName());

        RequestCreator creator;

        // Fall back to a generated first-letter image when the user has no picture
        if (!StringUtils.isNullOrEmpty(model.getImageUrl()))
            creator = Picasso.with(itemView.getContext()).load(model.getImageUrl());
        else {
            creator = Picasso.with(itemView.getContext()).load(FileUtils.getFirstLetterImage(model.getFullName()));
        }

        // fit() scales to the ImageView's measured size, and centerCrop fills it by trimming the
        // edges of pictures with another aspect ratio.
        creator.fit().centerCrop().into(imageView);
    }

    @Override
    public void onClick(View v) {
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
