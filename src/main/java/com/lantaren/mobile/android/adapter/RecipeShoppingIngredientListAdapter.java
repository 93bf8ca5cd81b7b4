/*
 * Shows a recipe's ingredients in a RecyclerView and marks a row as selected when its ingredient
 * id appears in selectedIngredients. Rows are inflated from view_recipe_ingredient_shopping. Each
 * RecipeShoppingIngredientItemView receives the click listener when it is created, so
 * setRecyclerViewItemClickListener has to be called before the first layout.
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
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.view.RecipeShoppingIngredientItemView;

import java.util.List;

public class RecipeShoppingIngredientListAdapter extends RecyclerView.Adapter<RecipeShoppingIngredientItemView> {

    private Context                    context;
    private List<RecipeIngredientModel> models;
    /**
     * Ids of the chosen ingredients, kept by reference; changing the list does not redraw rows
     * until the affected positions are bound again.
     */
    private List<Integer>               selectedIngredients;
    IRecyclerViewItemClickListener itemClickListener;

    public RecipeShoppingIngredientListAdapter(Context context, List<RecipeIngredientModel> models, List<Integer> selectedIngredients) {
        this.context = context;
        this.models = models;
        this.selectedIngredients = selectedIngredients;
    }

    @NonNull
    @Override
    public RecipeShoppingIngredientItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.view_recipe_ingredient_shopping, parent, false);
        return new RecipeShoppingIngredientItemView(mView, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeShoppingIngredientItemView holder, int position) {
        // The flag comes from List.contains, which compares with equals: with selectedIngredients
        // [3, 7], an ingredient whose id is 7 binds as selected and one whose id is 4 does not.
        holder.load(models.get(position), selectedIngredients.contains(models.get(position).getIngredientId()));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
