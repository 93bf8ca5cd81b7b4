/*
 * Adapts a list of CategoryPreviewModel to RecyclerView rows filled by CategoryView.load, using a
 * layout resource chosen by the caller, so the same adapter can serve several list styles. No
 * click listener is passed to the holders here. The list is kept by reference, so changes by the
 * caller need a notify call to appear.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.lantaren.mobile.android.view.CategoryView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryView> {

    private Context context;
    private List<CategoryPreviewModel> categories;
    private Integer layoutId;

    public CategoryAdapter(Context context, List<CategoryPreviewModel> categories, Integer layoutId) {
        this.context = context;
        this.categories = categories;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryView holder, int position) {
        CategoryPreviewModel category = categories.get(position);
        holder.load(category);
    }

    @NonNull
    @Override
    public CategoryView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId is an Integer unboxed into inflate, so a null id throws a NullPointerException
        // when the first row is created.
        View rootView = LayoutInflater.from(this.context).inflate(this.layoutId, parent, false);
        return new CategoryView(rootView);
    }
}
