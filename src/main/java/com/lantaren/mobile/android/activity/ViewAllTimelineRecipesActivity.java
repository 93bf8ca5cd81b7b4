/*
 * Shows the recipes of one timeline in a two-column grid, with a toolbar search that filters them
 * by name. onCreate reads the TimelineModel extra "TIMELINE_VIEW", copies its recipes into both
 * allModels and filteredModels, and gives the adapter filteredModels. Each change to the search
 * text rebuilds filteredModels from allModels and refreshes the adapter. An item click reads
 * filteredModels at the clicked position. Collapsing the search action or navigating up finishes
 * the activity.
 */
package com.lantaren.mobile.android.activity;

import android.app.SearchManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.UserStockRecipeAdapter;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

import java.util.ArrayList;
import java.util.List;

public class ViewAllTimelineRecipesActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Assigned in onCreateOptionsMenu; the submit handler reads it, and queries can only arrive
     * after the menu, and so this view, exists.
     */
    SearchView searchView;
    private UserStockRecipeAdapter adapter;

    /**
     * Full, unfiltered recipe list; search results are always rebuilt from it, never from
     * filteredModels.
     */
    private List<RecipePreviewModel> allModels = new ArrayList<>();
    /**
     * The list the adapter holds and shows; it is cleared and refilled in place so the adapter
     * keeps pointing at the same list object.
     */
    private List<RecipePreviewModel> filteredModels = new ArrayList<>();

    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener() {
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent recipeDetailIntent = new Intent(
                        getApplicationContext(),
                        RecipeDetailActivity.class);
                // Position indexes the filtered list the grid shows, e.g. with recipes Soup,
                // Salad, Stew and query "st", filteredModels is [Stew] and position 0 sends Stew.
                recipeDetailIntent.putExtra("RECIPE_PREVIEW_MODEL", filteredModels.get(position));
                startActivity(recipeDetailIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    private SearchView.OnQueryTextListener searchQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clearing focus on submit hides the keyboard; filtering already happened as the
                // text changed, and returning false leaves the default submit handling to
                // SearchView.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query restores every recipe.
                if (newText.length() == 0) {
                    filteredModels.clear();
                    filteredModels.addAll(allModels);
                } else {
                    // Both the query and the name are lower-cased, so the substring test ignores
                    // case, e.g. "SO" matches "Soup".
                    String queryText = newText.toLowerCase();
                    filteredModels.clear();
                    for (RecipePreviewModel recipe : allModels) {
                        if (recipe.getName().toLowerCase().contains(queryText)) {
                            filteredModels.add(recipe);
                        }
                    }
                }
                // A full refresh is used because any number of rows may have been added or
                // removed.
                adapter.notifyDataSetChanged();
                return true;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the layout inflates with it.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_stock_recipes);
        // Binding must follow setContentView; until then recyclerView and toolbar are null.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        showLoadingDialog();

        TimelineModel timelineModel = (TimelineModel) getIntent().getSerializableExtra("TIMELINE_VIEW");
        if(timelineModel != null) {
            getSupportActionBar().setTitle(timelineModel.getTitle());
        }

        toolbar.setTitle(timelineModel.getTitle());

        // The adapter wraps filteredModels while it is still empty; it is filled a few lines below
        // and then notified.
        adapter = new UserStockRecipeAdapter(getApplicationContext(), filteredModels);
        adapter.setRecyclerViewItemClickListener(generateRecyclerViewItemClickListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Both lists get the same recipe objects; filtering removes entries only from
        // filteredModels.
        filteredModels.addAll(timelineModel.getRecipes());
        allModels.addAll(timelineModel.getRecipes());
        adapter.notifyDataSetChanged();
        hideLoadingDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_toolbar_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        MenuItem searchMenuItem = menu.findItem(R.id.menuSearch);
        searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setOnQueryTextListener(searchQueryTextListener());
        searchView.clearFocus();

        // Expanding is allowed by returning true; collapsing the search action closes the whole
        // screen instead of just the search field.
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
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
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
