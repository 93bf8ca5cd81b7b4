/*
 * Supplies TimelineView rows, inflated from view_timeline_row, for a list of TimelineModel
 * entries. It takes no listener: each holder is built from its view alone and is bound by passing
 * the model at its position to load.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.view.TimelineView;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineView> {

    private Context                        context;
    private List<TimelineModel>            models;
    private RecyclerView.RecycledViewPool  viewPool;

    public TimelineAdapter(Context context, List<TimelineModel> models) {
        this.context = context;
        this.models = models;
        viewPool = new RecyclerView.RecycledViewPool();
    }

    @NonNull
    @Override
    public TimelineView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_timeline_row, parent, false);
        return new TimelineView(mView);
    }


    @Override
    public void onBindViewHolder(@NonNull TimelineView holder, int position) {
        // position runs from 0 to models.size() - 1, as reported by getItemCount, so the list must
        // not shrink without notifying the adapter.
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
