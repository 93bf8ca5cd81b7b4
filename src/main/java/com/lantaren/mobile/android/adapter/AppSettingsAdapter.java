/*
 * Adapts a list of AppSettingsModel to RecyclerView rows, each inflated from view_settings and
 * filled by AppSettingsView.load. The list is kept by reference, so changes to it by the caller
 * need a notify call to appear. The click listener is passed into each holder at creation time, so
 * setClickListener must be called before holders are created; holders built earlier keep whatever
 * listener they got, null if none was set.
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
import com.lantaren.mobile.android.model.internal.AppSettingsModel;
import com.lantaren.mobile.android.view.AppSettingsView;

import java.util.List;

public class AppSettingsAdapter extends RecyclerView.Adapter<AppSettingsView> {

    private Context context;

    private List<AppSettingsModel> models;

    private IRecyclerViewItemClickListener clickListener;

    public AppSettingsAdapter(Context context, List<AppSettingsModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppSettingsView holder, int position) {
        AppSettingsModel settingsModel = models.get(position);
        holder.load(settingsModel);
    }

    @NonNull
    @Override
    public AppSettingsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row to the list itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_settings, parent, false);
        return new AppSettingsView(rootView, this.clickListener);
    }

    public void setClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
