/*
 * Lists shopping ingredients, one ShoppingIngredientItemView per ShoppingIngredientModel, each
 * inflated from view_shopping_ingredient. Binding only forwards the model at the position. Click
 * handling lives in the item view, which receives itemClickListener when it is constructed.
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
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.view.ShoppingIngredientItemView;

import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingIngredientItemView> {

    private Context                       context;
    private List<ShoppingIngredientModel> models;
    /**
     * Package-private, unlike the other fields, so classes in this package can assign it without
     * the setter; either way it reaches only holders created after the assignment.
     */
    IRecyclerViewItemClickListener itemClickListener;

    public ShoppingListAdapter(Context context, List<ShoppingIngredientModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ShoppingIngredientItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_shopping_ingredient, parent, false);
        return new ShoppingIngredientItemView(mView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingIngredientItemView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty, and then onCreateViewHolder and onBindViewHolder are not
        // called.
        return models.size();
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
