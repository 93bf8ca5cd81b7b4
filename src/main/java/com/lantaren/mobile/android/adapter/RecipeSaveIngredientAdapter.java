/*
 * Feeds a RecyclerView with one card per RecipeIngredientSaveModel, inflating
 * card_recipe_save_ingredient for each holder and binding the model at the matching position. The
 * fragment manager and menu listener are handed to each RecipeSaveIngredientView when it is
 * created, not when it is bound. So setListener must run before the list first lays out; holders
 * built earlier keep whatever listener was set then, which may be null.
 */
package com.lantaren.mobile.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeSaveIngredientMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.view.RecipeSaveIngredientView;

import java.util.List;

public class RecipeSaveIngredientAdapter extends RecyclerView.Adapter<RecipeSaveIngredientView> {

    private Context                         context;
    private FragmentManager                 fragmentManager;
    /**
     * Held by reference, so edits the caller makes show up here, but the caller still has to tell
     * RecyclerView about them through the notify methods.
     */
    private List<RecipeIngredientSaveModel> models;
    private IRecipeSaveIngredientMenuListener listener;

    public RecipeSaveIngredientAdapter(Context context, FragmentManager fragmentManager,
                                       List<RecipeIngredientSaveModel> models) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.models = models;
    }

    @NonNull
    @Override
    public RecipeSaveIngredientView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_recipe_save_ingredient, parent, false);

        return new RecipeSaveIngredientView(mView, fragmentManager, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeSaveIngredientView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setListener(IRecipeSaveIngredientMenuListener listener) {
        this.listener = listener;
    }
}
