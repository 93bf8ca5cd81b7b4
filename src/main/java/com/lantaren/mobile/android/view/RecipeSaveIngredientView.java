/*
 * Row holder for an ingredient in the editing list. load shows the ingredient and keeps its model.
 * The menu popup either deletes that model through the IRecipeSaveIngredientMenuListener or opens
 * a RecipeIngredientUpdateDialog for it. Edits come back in two hops: the dialog calls the
 * IRecipeIngredientUpdateListener built by onUpdateClickListener, which hands the model on to the
 * same menu listener's update. The dialog is shown with the fragmentManager given to the
 * constructor.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.dialog.RecipeIngredientUpdateDialog;
import com.lantaren.mobile.android.interfaces.IRecipeIngredientUpdateListener;
import com.lantaren.mobile.android.interfaces.IRecipeSaveIngredientMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.squareup.picasso.Picasso;

public class RecipeSaveIngredientView extends RecyclerView.ViewHolder {
    @BindView(R.id.imgIcon)
    public ImageView imageView;

    @BindView(R.id.lblText)
    public TextView txtName;

    @BindView(R.id.lblAmount)
    public TextView lblAmount;

    @BindView(R.id.lblUnit)
    public TextView lblUnit;

    @BindView(R.id.ibtnMenu)
    ImageButton ibtnMenu;

    /**
     * Used only to show the update dialog.
     */
    private FragmentManager fragmentManager;
    private IRecipeSaveIngredientMenuListener listener;

    private RecipeIngredientSaveModel model;

    public RecipeSaveIngredientView(@NonNull View itemView, FragmentManager fragmentManager, IRecipeSaveIngredientMenuListener listener)
    {
        super(itemView);
        this.fragmentManager = fragmentManager;
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    /**
     * Builds a new listener for each dialog, which passes on to listener.update whatever model the
     * dialog reports.
     */
    private IRecipeIngredientUpdateListener onUpdateClickListener(){
        return (new IRecipeIngredientUpdateListener() {
            @Override
            public void update(RecipeIngredientSaveModel model) {
                listener.update(model);
            }
        });
    }

    private void openUpdateDialog() {
        RecipeIngredientUpdateDialog dialog = new RecipeIngredientUpdateDialog();
        // The dialog gets the holder's current model, which is the row most recently loaded.
        dialog.setRecipeIngredientSaveModel(model);
        dialog.setClickListener(onUpdateClickListener());
        // The title_ingredients string is used as the fragment tag for the dialog.
        dialog.show(fragmentManager, itemView.getContext().getResources().getString(R.string.title_ingredients));
    }

    public void load(RecipeIngredientSaveModel model) {
        this.model = model;
        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        txtName.setText(model.getName());
        lblAmount.setText(model.getAmountText());
        lblUnit.setText(model.getUnitName());
    }

    @OnClick(R.id.ibtnMenu)
    void openMenu()
    {
        PopupMenu menu = new PopupMenu(itemView.getContext(), ibtnMenu);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_recipe_save_item, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_edit) {
                    // Edit goes through the dialog, while delete goes straight to the listener.
                    openUpdateDialog();
                } else if (item.getItemId() == R.id.menu_delete) {
                    listener.delete(model);
                }
                return false;
            }
        });
        menu.show();
    }
}
