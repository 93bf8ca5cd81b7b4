/*
 * Row holder for a recipe step in the editing list. load shows the step and remembers its model.
 * The menu button opens a popup whose edit and delete items pass that model to the
 * IRecipeSaveDirectionMenuListener given at construction. The popup acts on whatever model the
 * last load stored, so load must run before the menu is used.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeSaveDirectionMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;

import java.util.Locale;

public class RecipeSaveDirectionView extends RecyclerView.ViewHolder {
    @BindView(R.id.txtDirection)
    public TextView txtDirection;

    @BindView(R.id.txtDuration)
    public TextView txtDuration;

    @BindView(R.id.txtDurationText)
    public TextView txtDurationText;

    @BindView(R.id.ibtnMenu)
    ImageButton ibtnMenu;

    /**
     * Supplied by whoever creates the holder and used only by the popup menu's item handler.
     */
    private IRecipeSaveDirectionMenuListener listener;

    /**
     * Replaced on each load, so a recycled holder's menu acts on its current row; it is null until
     * the first load.
     */
    private RecipeDirectionSaveModel model;

    public RecipeSaveDirectionView(@NonNull View itemView, IRecipeSaveDirectionMenuListener listener)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void load(RecipeDirectionSaveModel model)
    {
        this.model = model;
        txtDirection.setText(model.getDirection());
        txtDuration.setText(Integer.toString(model.getDuration()));

        String shortMinutes = LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG)).getString(R.string.short_minutes);
        txtDurationText.setText(shortMinutes);
    }

    /**
     * Builds a fresh PopupMenu anchored to the button on every click.
     */
    @OnClick(R.id.ibtnMenu)
    void openMenu()
    {
        PopupMenu menu = new PopupMenu(itemView.getContext(), ibtnMenu);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_recipe_save_item, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items other than menu_edit and menu_delete are ignored. Returning false reports
                // the item click as not handled here.
                if (item.getItemId() == R.id.menu_edit) {
                    listener.update(model);
                } else if (item.getItemId() == R.id.menu_delete) {
                    listener.delete(model);
                }
                return false;
            }
        });
        menu.show();
    }
}
