/*
 * Holds one category tile. load keeps the CategoryPreviewModel, loads its image URL with Picasso
 * and shows its name. A click opens SubExploreActivity when the model is a category view,
 * otherwise RecipeListActivity when it is a recipe view. Either way the model is passed under the
 * CATEGORY_PREVIEW_MODEL extra, and a model that is neither does nothing.
 */
package com.lantaren.mobile.android.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.activity.RecipeListActivity;
import com.lantaren.mobile.android.activity.SubExploreActivity;
import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.squareup.picasso.Picasso;

public class CategoryView extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.imgCategory)
    public ImageView imgCategory;
    @BindView(R.id.txtCategory)
    public TextView txtCategory;

    public CategoryPreviewModel category;

    public CategoryView(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        ButterKnife.bind(this, itemView);
    }

    public void load(final CategoryPreviewModel category) {
        this.category = category;
        Picasso.with(itemView.getContext()).load(this.category.getImageUrl()).fit().into(imgCategory);
        txtCategory.setText(this.category.getName());
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // The category check comes first, so a model for which both flags hold opens
        // SubExploreActivity.
        if(category.isCategoryView())
        {
            intent = new Intent(v.getContext(), SubExploreActivity.class);
        }
        else if (category.isRecipeView()){
            intent = new Intent(v.getContext(), RecipeListActivity.class);
        }
        else{
            return;
        }

        // putExtra accepts the model only because its type is one the Intent overloads take, such
        // as Parcelable or Serializable; changing that type breaks this call.
        intent.putExtra("CATEGORY_PREVIEW_MODEL", category);
        v.getContext().startActivity(intent);
    }
}
