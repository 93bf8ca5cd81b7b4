/*
 * Shows the user's bookmarked recipes in a two-column grid and lets them be removed. One ArrayList
 * backs the adapter and is refilled in place, then the grid is notified. A long press turns on
 * delete mode for every item and shows the cancel menu item. In that mode a tap opens a
 * DeleteDialog, and a confirmed delete calls unbookmark, which reloads the list on success.
 * Outside delete mode, a tap opens RecipeDetailActivity for that recipe.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.BookmarkedRecipeAdapter;
import com.lantaren.mobile.android.dialog.DeleteDialog;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.interfaces.IDeleteClickListener;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.BookmarkedRecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.service.HelperService;
import com.lantaren.mobile.android.viewmodel.RecipeExtraViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedRecipeActivity extends BaseActivity {

    /**
     * Shared factory instance from getInstance; the view model itself is created in onCreate.
     */
    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private RecipeExtraViewModel recipeExtraViewModel;

    private List<BookmarkedRecipePreviewModel> models;
    private BookmarkedRecipeAdapter adapter;

    private MenuItem cancelMenuItem;

    /**
     * Kept across reloads so that items from a fresh response are put back into the same delete
     * mode.
     */
    private boolean deleteActive;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.lblEmpty) TextView lblEmpty;

    /**
     * Called on every resume and after each unbookmark. A successful response replaces the list,
     * with nothing when it carries no data; a failure keeps the list and shows an error. Either
     * way the loading dialog is hidden.
     */
    private void loadBookmarkedRecipes() {

        LiveData<ApiResponse<List<BookmarkedRecipePreviewModel>>> liveData = recipeExtraViewModel.getAllBookmarked();
        liveData.observe(this, new Observer<ApiResponse<List<BookmarkedRecipePreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<BookmarkedRecipePreviewModel>> response) {

                if (response.isSuccessful()) {

                    // The list is cleared in place because the adapter holds this same list
                    // object.
                    models.clear();
                    if (response.isDataExist()) models.addAll(response.getData());
                    adapter.notifyDataSetChanged();

                    updateEmptyListText();
                    // Reapplies the current mode to the newly loaded items and updates the cancel
                    // item's visibility.
                    setDeleteButtonStatus(deleteActive);

                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                }

                hideLoadingDialogDelayed();
            }
        });
    }

    private MenuItem.OnMenuItemClickListener onCancelMenuItemClickListener() {

        return new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Leaves delete mode; setDeleteButtonStatus(false) also hides this menu item.
                deleteActive = false;
                setDeleteButtonStatus(false);
                return true;
            }
        };
    }

    private IDeleteClickListener onDeleteClickListener() {

        return new IDeleteClickListener() {

            @Override
            public void onClickCancel(Object object) {

            }

            @Override
            public void onClickDelete(Object object) {

                // The object is the model handed to setObject when the dialog was opened.
                final BookmarkedRecipePreviewModel model = (BookmarkedRecipePreviewModel) object;

                unbookmark(model.getId());
            }
        };
    }

    private IRecyclerViewItemClickListener recyclerViewItemClickListener() {

        return new IRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                final BookmarkedRecipePreviewModel model = models.get(position);

                // Each item's flag mirrors deleteActive, as set by setDeleteButtonStatus.
                if (model.isDeleteButtonActive()) {

                    DeleteDialog deleteDialog = new DeleteDialog();
                    deleteDialog.setObject(model);
                    deleteDialog.setClickListener(onDeleteClickListener());
                    deleteDialog.setCancelable(false);
                    deleteDialog.show(getSupportFragmentManager(), getResources().getString(R.string.delete));

                } else {
                    // Only the id and name are copied; the detail screen receives them as
                    // RECIPE_PREVIEW_MODEL.
                    RecipePreviewModel recipePreviewModel = new RecipePreviewModel();
                    recipePreviewModel.setId(model.getId());
                    recipePreviewModel.setName(model.getName());

                    Intent intent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                    intent.putExtra("RECIPE_PREVIEW_MODEL", recipePreviewModel);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

                HelperService.vibratePhone(BookmarkedRecipeActivity.this, 60);

                // Long press turns delete mode on for all items, not just the pressed one.
                deleteActive = true;
                setDeleteButtonStatus(true);
            }
        };
    }

    /**
     * cancelMenuItem is assigned in onCreateOptionsMenu, so this relies on the menu having been
     * created before it runs.
     */
    private void setDeleteButtonStatus(boolean flag) {

        for (BookmarkedRecipePreviewModel model : models) {
            model.setDeleteButtonActive(flag);
        }

        // Cancel shows only when delete mode is on and at least one item exists; an empty list
        // keeps it hidden.
        cancelMenuItem.setVisible(models.size() > 0 && flag);
        adapter.notifyDataSetChanged();
    }

    private void unbookmark(int id) {

        // A failed unbookmark leaves the list unchanged and only shows a toast.
        recipeExtraViewModel.unbookmark(id).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {

                if (response.isSuccessful()) {
                    loadBookmarkedRecipes();

                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updateEmptyListText() {
        // The empty-state label is visible exactly when the list has no items.
        lblEmpty.setVisibility((models.size() == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the inflated layout uses this theme.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_bookmarked_recipes);
        ButterKnife.bind(this);
        // Stays up until the first load, started from onResume, hides it.
        showLoadingDialog();

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recipeExtraViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeExtraViewModel.class);

        models = new ArrayList<>();
        adapter = new BookmarkedRecipeAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(recyclerViewItemClickListener());
        // The grid uses two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_toolbar_stock, menu);

        cancelMenuItem = menu.findItem(R.id.menuCancel);
        // Hidden until a long press turns delete mode on.
        cancelMenuItem.setVisible(false);
        cancelMenuItem.setOnMenuItemClickListener(onCancelMenuItemClickListener());
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, for example after returning from
        // RecipeDetailActivity.
        loadBookmarkedRecipes();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
