/*
 * Adapts a list of AppMenuModel to RecyclerView rows, each inflated from card_view_profile_menu
 * and filled by AppMenuView.load. The list is kept by reference, so a caller that changes it must
 * notify the adapter itself. The click listener is handed to each holder when it is created, so
 * setClickListener has to run before the RecyclerView creates holders; holders made earlier keep
 * the listener they received, null if none was set.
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
import com.lantaren.mobile.android.model.internal.AppMenuModel;
import com.lantaren.mobile.android.view.AppMenuView;

import java.util.List;

public class AppMenuAdapter extends RecyclerView.Adapter<AppMenuView> {

    private Context context;

    private List<AppMenuModel> models;

    private IRecyclerViewItemClickListener clickListener;

    public AppMenuAdapter(Context context, List<AppMenuModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override

    public void onBindViewHolder(@NonNull AppMenuView holder, int position) {
        AppMenuModel appMenuModel = models.get(position);
        holder.load(appMenuModel);
    }

    @NonNull
    @Override
    public AppMenuView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.card_view_profile_menu, parent, false);
        return new AppMenuView(rootView, this.clickListener);
    }

    public void setClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
