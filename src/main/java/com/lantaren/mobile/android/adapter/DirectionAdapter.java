/*
 * Adapts a list of RecipeDirectionModel to RecyclerView rows inflated from card_list_direction and
 * filled by RecipeDirectionView.load. No click listener reaches the holders, so these rows only
 * display the directions. The list is kept by reference, so a caller that changes it must notify
 * the adapter.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.view.RecipeDirectionView;

import java.util.List;

public class DirectionAdapter extends RecyclerView.Adapter<RecipeDirectionView> {

    private Context context;
    private List<RecipeDirectionModel> models;

    public DirectionAdapter(Context context, List<RecipeDirectionModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeDirectionView holder, int position) {
        RecipeDirectionModel recipeDirectionModel = models.get(position);
        holder.load(recipeDirectionModel);
    }

    @NonNull
    @Override
    public RecipeDirectionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.card_list_direction, parent, false);
        return new RecipeDirectionView(rootView);
    }
}
