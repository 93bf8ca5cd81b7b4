/*
 * Displays recipe previews on a user profile as UserProfileRecipeView cards from
 * card_view_user_profile_recipe. Creation and binding are split the way RecyclerView expects.
 * onCreateViewHolder inflates a card and wires in the current click listener once;
 * onBindViewHolder later loads the model for whichever position the recycled holder now shows.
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
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.view.UserProfileRecipeView;

import java.util.List;

public class UserProfileRecipeAdapter extends RecyclerView.Adapter<UserProfileRecipeView> {

    private Context                          context;
    private List<RecipePreviewModel>         models;
    private IRecyclerViewItemClickListener   recyclerViewItemClickListener;

    public UserProfileRecipeAdapter(Context context, List<RecipePreviewModel> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public UserProfileRecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_user_profile_recipe, parent, false);

        // The listener is fixed per holder here, so it must be set before the first layout pass to
        // reach every row.
        return new UserProfileRecipeView(mView, recyclerViewItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserProfileRecipeView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        // For a list of 12 previews, the RecyclerView asks for positions 0 through 11.
        return models.size();
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }
}
