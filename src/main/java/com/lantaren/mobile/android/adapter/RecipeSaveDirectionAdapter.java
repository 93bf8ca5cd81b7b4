/*
 * Adapts a list of RecipeDirectionSaveModel to RecyclerView cards inflated from
 * card_recipe_save_direction and filled by RecipeSaveDirectionView.load. Each holder receives an
 * IRecipeSaveDirectionMenuListener when it is created, so setListener must be called before the
 * RecyclerView builds holders; holders created earlier keep the earlier listener, null if none was
 * set. The list is kept by reference, so callers that change it must notify the adapter.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeSaveDirectionMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.view.RecipeSaveDirectionView;

import java.util.List;

public class RecipeSaveDirectionAdapter extends RecyclerView.Adapter<RecipeSaveDirectionView> {

    private Context context;

    private IRecipeSaveDirectionMenuListener listener;

    private List<RecipeDirectionSaveModel> models;

    public RecipeSaveDirectionAdapter(Context context, List<RecipeDirectionSaveModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeSaveDirectionView holder, int position) {
        RecipeDirectionSaveModel recipeDirectionSaveModel = models.get(position);
        holder.load(recipeDirectionSaveModel);
    }

    @NonNull
    @Override
    public RecipeSaveDirectionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the card itself.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.card_recipe_save_direction, parent, false);
        return new RecipeSaveDirectionView(rootView, this.listener);
    }

    public void setListener(IRecipeSaveDirectionMenuListener listener) {
        this.listener = listener;
    }
}
