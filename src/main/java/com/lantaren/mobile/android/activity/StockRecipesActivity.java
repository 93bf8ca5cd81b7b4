/*
 * Lists the stock recipes from the recipe view model in a two-column grid, with a search box in
 * the toolbar. allModels holds the last loaded list, and filteredModels holds the subset that
 * matches the current query. The adapter is built over filteredModels, so item positions index
 * into that list. A click opens RecipeDetailActivity with the chosen recipe. The title comes from
 * the "TIMELINE_VIEW" extra when it is present.
 */
package com.lantaren.mobile.android.activity;

import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.UserStockRecipeAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class StockRecipesActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu exists.
     */
    SearchView searchView;

    private RecipeViewModel recipeViewModel;
    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();

    /**
     * Full last loaded list, replaced in place on each successful load.
     */
    private List<RecipePreviewModel> allModels = new ArrayList<>();
    /**
     * The list the adapter holds, so it is only cleared and refilled.
     */
    private List<RecipePreviewModel> filteredModels = new ArrayList<>();

    private UserStockRecipeAdapter adapter;

    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener() {
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                // position comes from the adapter, which shows filteredModels, so it picks the
                // recipe the user sees at that place even while a query is active.
                intent.putExtra("RECIPE_PREVIEW_MODEL", filteredModels.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    private void loadStockRecipes(){
        recipeViewModel.getStockRecipes().observe(this, new Observer<ApiResponse<List<RecipePreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<RecipePreviewModel>> recipeApiResponse) {
                if (recipeApiResponse.isSuccessful()
                    && recipeApiResponse.isDataExist())
                {
                    List<RecipePreviewModel> models = recipeApiResponse.getData();
                    // The full list is refilled before the filter runs. A null searchView, which
                    // happens when the reply arrives before the menu exists, counts as an empty
                    // query, so every recipe is shown.
                    allModels.clear();
                    allModels.addAll(models);
                    // Filtered again by a query that is still typed in.
                    searchQueryTextListener().onQueryTextChange(searchView == null ? "" : searchView.getQuery().toString());
                    adapter.notifyDataSetChanged();
                    hideLoadingDialogDelayed();
                }
                else {
                    // On failure both lists keep their previous contents.
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each call builds a new listener. It keeps no state of its own, so the copy used in
     * loadStockRecipes filters the same way as the one set on the search view.
     */
    private SearchView.OnQueryTextListener searchQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows every recipe. Otherwise a recipe matches when the query is
                // a case-insensitive substring of its name; for example, "pie" matches "Apple Pie"
                // but not "Pizza".
                if (newText.length() == 0) {
                    filteredModels.clear();
                    filteredModels.addAll(allModels);
                } else {
                    final String userInput = newText.toLowerCase();
                    filteredModels.clear();
                    for (final RecipePreviewModel model : allModels) {
                        if (model.getName().toLowerCase().contains(userInput))
                            filteredModels.add(model);
                    }
                }

                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Hides the keyboard, since filtering already happened as the text changed.
                // Returning false leaves the SearchView its default submit handling.
                searchView.clearFocus();
                return false;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_stock_recipes);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        showLoadingDialog();

        // The extra is optional; without it the toolbar keeps its default title.
        TimelineModel timelineModel = (TimelineModel)getIntent().getSerializableExtra("TIMELINE_VIEW");
        if (timelineModel != null)
            getSupportActionBar().setTitle(timelineModel.getTitle());

        adapter = new UserStockRecipeAdapter(getApplicationContext(), filteredModels);
        adapter.setRecyclerViewItemClickListener(generateRecyclerViewItemClickListener());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_toolbar_menu, menu);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.menuSearch);
        // From here on, loaded data is filtered by whatever query is typed.
        searchView = (SearchView)searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(searchQueryTextListener());
        searchView.clearFocus();

        // Collapsing the search view closes the screen.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Returning true lets the search view expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and refills filteredModels with the recipes that match the query.
        loadStockRecipes();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
