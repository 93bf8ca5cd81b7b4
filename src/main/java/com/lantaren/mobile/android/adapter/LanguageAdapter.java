/*
 * Adapts a list of LanguageModel to RecyclerView rows inflated from view_language and filled by
 * LanguageView.load. The list is kept by reference, so changes by the caller need a notify call to
 * appear. The click listener is passed to each holder when it is built, so setClickListener must
 * be called before the RecyclerView creates holders; holders made earlier keep whatever listener
 * they received, null if none was set.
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
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.view.LanguageView;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageView> {


    private Context context;

    private List<LanguageModel> models;

    private IRecyclerViewItemClickListener clickListener;

    public LanguageAdapter(Context context, List<LanguageModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageView holder, int position) {
        LanguageModel model = models.get(position);
        holder.load(model);
    }

    @NonNull
    @Override
    public LanguageView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        final View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_language, parent, false);
        return new LanguageView(rootView, this.clickListener);
    }

    public void setClickListener(IRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
