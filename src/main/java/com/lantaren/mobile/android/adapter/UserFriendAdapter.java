/*
 * Shows a list of users as UserFriendView rows inflated from view_user, binding the
 * UserPreviewModel at each position. The click listener is given to each holder at construction,
 * so setClickListener should be called before the adapter is attached to its RecyclerView.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;
import com.lantaren.mobile.android.view.UserFriendView;

import java.util.List;

public class UserFriendAdapter extends RecyclerView.Adapter<UserFriendView> {

    private Context                          context;
    /**
     * Not copied: the adapter reads the caller's list on each bind.
     */
    private List<UserPreviewModel>           models;
    private IRecyclerViewItemClickListener   clickListener;

    public UserFriendAdapter(Context context, List<UserPreviewModel> models) {
        this.models = models;
        this.context = context;
    }

    @NonNull
    @Override
    public UserFriendView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_user, parent, false);

        // If setClickListener has not run yet, the holder is built with a null listener and keeps
        // it even after a listener is set later.
        return new UserFriendView(mView, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserFriendView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
