/*
 * Shows one of the user's own recipes with its image, name and a localized status badge, and
 * offers a popup menu of edit, publish, unpublish and delete actions. load must run before any
 * tap, since both the status text and the menu read the model it stores. Card taps go to the item
 * click listener with the layout position, and menu choices go to the menu listener with the
 * current model. Both listeners come from the constructor and are wired through the binding's
 * click handlers.
 */
package com.lantaren.mobile.android.view;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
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
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.IUserRecipeMenuListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class UserRecipeView extends RecyclerView.ViewHolder {
    @BindView(R.id.imageView)
    ImageView imageView;

    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.ibtnMenu)
    ImageButton ibtnMenu;

    @BindView(R.id.cardRecipeStatus)
    CardView cardRecipeStatus;

    @BindView(R.id.txtStatus)
    TextView txtStatus;

    private IRecyclerViewItemClickListener clickListener;
    private IUserRecipeMenuListener menuListener;

    private RecipePreviewModel model;

    public UserRecipeView(@NonNull View itemView, IRecyclerViewItemClickListener listener, IUserRecipeMenuListener menuListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        clickListener = listener;
        this.menuListener = menuListener;

        // The status card's background is set once here because it does not depend on the bound
        // recipe.
        cardRecipeStatus.setBackgroundResource(R.drawable.recipe_status_card);
    }

    private void setStatusText(RecipePreviewModel model) {
        // Maps the status and the active flag to a label: status 1 gives live when active and
        // suspending when not, 9 gives pending and 10 gives publishable. For example, status 1
        // with isActive false yields label_suspending.
        int resId = 0;

        if (model.getStatus() == 1 && model.isActive())
            resId = R.string.label_live;
        else if (model.getStatus() == 1 && !model.isActive())
            resId = R.string.label_suspending;
        else if (model.getStatus() == 9)
            resId = R.string.label_pending;
        else if (model.getStatus() == 10)
            resId = R.string.label_publishable;

        // The label is read from resources for the locale built from FriseStore.LANG, so it
        // follows that language setting instead of the context's own configuration.
        Resources resources = LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG));
        String label = resources.getString(resId);

        txtStatus.setText(label);
    }

    public void load(RecipePreviewModel model) {
        this.model = model;

        Picasso.with(itemView.getContext()).load(model.getImageUrl()).fit().into(imageView);
        textView.setText(model.getName());

        setStatusText(model);
    }

    @OnClick(R.id.cardRecipe)
    public void onClick() {
        clickListener.onItemClick(itemView, getLayoutPosition());
    }

    @OnClick(R.id.ibtnMenu)
    void openMenu() {
        PopupMenu menu = new PopupMenu(itemView.getContext(), ibtnMenu);
        menu.getMenuInflater().inflate(R.menu.menu_user_recipe, menu.getMenu());

        // Publish is offered only for an inactive recipe with status 10, and unpublish only for an
        // active one with status 1. Any other mix, such as status 9, hides both and leaves the
        // other items from the menu resource.
        if (!model.isActive() && model.getStatus() == 10) {
            menu.getMenu().findItem(R.id.menu_publish).setVisible(true);
            menu.getMenu().findItem(R.id.menu_unpublish).setVisible(false);
        } else if (model.isActive() && model.getStatus() == 1) {
            menu.getMenu().findItem(R.id.menu_publish).setVisible(false);
            menu.getMenu().findItem(R.id.menu_unpublish).setVisible(true);
        } else {
            menu.getMenu().findItem(R.id.menu_publish).setVisible(false);
            menu.getMenu().findItem(R.id.menu_unpublish).setVisible(false);
        }

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each action receives the model held at the time of the click, which is the one
                // last passed to load.
                if (item.getItemId() == R.id.menu_edit)
                    menuListener.update(model);
                else if (item.getItemId() == R.id.menu_unpublish)
                    menuListener.unPublish(model);
                else if (item.getItemId() == R.id.menu_publish) {
                    menuListener.publish(model);
                } else if (item.getItemId() == R.id.menu_delete) {
                    menuListener.delete(model);
                }

                return false;
            }
        });

        menu.show();
    }
}
