/*
 * Lists a user's own recipes as UserRecipeView cards from card_view_user_recipe, each wired to two
 * listeners: an item click listener and an IUserRecipeMenuListener. Both are read when a holder is
 * created, so both setters must run before the RecyclerView builds its rows. Setting only one
 * leaves the other null in every holder. Binding passes the RecipePreviewModel at the position to
 * the holder's load.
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
import com.lantaren.mobile.android.interfaces.IUserRecipeMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.view.UserRecipeView;

import java.util.List;

public class UserRecipeAdapter extends RecyclerView.Adapter<UserRecipeView> {

    private Context                          context;
    private List<RecipePreviewModel>         models;
    private IRecyclerViewItemClickListener   recyclerViewItemClickListener;
    private IUserRecipeMenuListener          menuListener;

    public UserRecipeAdapter(Context context, List<RecipePreviewModel> models) {
        this.context = context;
        // Stored by reference; edits the caller makes must be followed by a notify call so that
        // positions stay in range.
        this.models = models;
    }

    @NonNull
    @Override
    public UserRecipeView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.card_view_user_recipe, parent, false);

        // Later calls to either setter do not update holders already created here.
        return new UserRecipeView(mView, recyclerViewItemClickListener, menuListener);
    }

    @Override
    public void onBindViewHolder(@NonNull UserRecipeView holder, int position) {
        holder.load(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setRecyclerViewItemClickListener(IRecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    public void setMenuListener(IUserRecipeMenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
