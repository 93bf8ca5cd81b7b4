/*
 * Adapts a list of RecipeIngredientModel to RecyclerView rows inflated from view_ingredient and
 * filled by RecipeIngredientView.load. The holders get no click listener, so these rows are
 * display only. The list is kept by reference, so a caller that changes it must notify the adapter
 * for the rows to refresh.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.view.RecipeIngredientView;

import java.util.List;

public class RecipeIngredientAdapter extends RecyclerView.Adapter<RecipeIngredientView> {

    private Context context;
    private List<RecipeIngredientModel> models;

    public RecipeIngredientAdapter(Context context, List<RecipeIngredientModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeIngredientView holder, int position) {

        RecipeIngredientModel recipeIngredientModel = models.get(position);
        holder.load(recipeIngredientModel);
    }

    @NonNull
    @Override
    public RecipeIngredientView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_ingredient, parent, false);
        return new RecipeIngredientView(rootView);
    }
}
