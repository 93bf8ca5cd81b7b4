/*
 * Runs a recipe search screen that queries as the user types and shows the results in a two-column
 * grid. onCreate binds the views, gets the view model and connects the adapter to the shared
 * recipes list. onCreateOptionsMenu then opens the toolbar search field and installs the query
 * listener, and that listener calls searchRecipes. Each response is checked against the text
 * currently in the field before it replaces the list, so searchView must exist before any result
 * arrives. Collapsing the search field or pressing Up closes the screen.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.SearchRecipeAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lblEmpty)
    TextView lblEmpty;

    /**
     * The adapter holds this same list, so after changing it in place the code must call
     * notifyDataSetChanged to redraw.
     */
    List<RecipePreviewModel> recipes = new ArrayList<>();

    private SearchRecipeAdapter adapter;

    private RecipeViewModel recipeViewModel;

    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();

    private boolean loading;
    /**
     * page is reset to 0 before each query. TOTAL_PAGE_COUNT and ITEM_PER_PAGE take their values
     * from the latest accepted response.
     */
    private int page = 0, TOTAL_PAGE_COUNT = 1;
    /**
     * The field is static, so a value written by one SearchActivity instance is seen by every
     * instance.
     */
    private static int ITEM_PER_PAGE = 15;

    private void displayNoResultText(){
        lblEmpty.setText(getResources().getString(R.string.warn_no_search_result));
        lblEmpty.setVisibility(View.VISIBLE);
    }

    private void displaySearchSomethingText(){
        lblEmpty.setText(getResources().getString(R.string.warn_search_something));
        lblEmpty.setVisibility(View.VISIBLE);
    }

    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                // The position indexes recipes, the same list the adapter shows, so a tap opens
                // the detail screen for that tile.
                intent.putExtra("RECIPE_PREVIEW_MODEL", recipes.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        };
    }

    private android.support.v7.widget.SearchView.OnQueryTextListener searchQueryTextListener(){
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves a submitted query to SearchView's default handling, while
                // typed text drives the search.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // For example, an empty field shows the prompt and empties the grid. "a" returns
                // false and changes nothing. "Pa" hides the label and searches for "pa".
                if (s.length() == 0) {
                    displaySearchSomethingText();
                    recipes.clear();
                    adapter.notifyDataSetChanged();
                    return true;
                } else if (s.length() < 2) return false;

                lblEmpty.setVisibility(View.GONE);

                page = 0;
                searchRecipes(s.toLowerCase());
                return true;
            }
        };
    }

    SearchView searchView;

    private void searchRecipes(String searchText){
        // Every call registers a new observer on the returned LiveData, tied to this activity's
        // lifecycle. Replies to earlier queries can therefore still arrive, and the query check
        // below filters them out.
        recipeViewModel.search(searchText, page).observe(this, new Observer<ApiResponse<RecipePaginationModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipePaginationModel> response) {
                // A failed or empty response, or one for a query the field no longer holds, leaves
                // the current list and label unchanged.
                if(response.isSuccessful() && response.isDataExist() && searchText.equals(searchView.getQuery().toString().toLowerCase())){

                    RecipePaginationModel pagination = response.getData();
                    ITEM_PER_PAGE = pagination.getItemPerPage();
                    TOTAL_PAGE_COUNT = pagination.getTotalPage();

                    // A result replaces the list rather than adding to it, so only the latest
                    // accepted page is shown.
                    recipes.clear();
                    recipes.addAll(pagination.getRecipes());
                    adapter.notifyDataSetChanged();
                    updateEmptyListText();
                }
            }
        });
    }

    private void updateEmptyListText(){
        // The "no result" label is shown only after a successful response that has data but lists
        // no recipes.
        if(recipes.size() == 0) displayNoResultText();
        else lblEmpty.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set theme
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The factory comes from RecipeViewModelFactory.getInstance(), and ViewModelProviders
        // keeps the view model for this activity across configuration changes.
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        adapter = new SearchRecipeAdapter(this, recipes);
        adapter.setRecyclerViewItemClickListener(generateRecyclerViewItemClickListener());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        // Before any query, the label prompts the user to search.
        displaySearchSomethingText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.navigation_toolbar_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.menuSearch);
        // The search action view is expanded at once, so the screen opens with the search field
        // ready.
        searchMenuItem.expandActionView();

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(searchQueryTextListener());
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {

                // Collapsing the search field leaves the screen instead of showing a toolbar
                // without a search field.
                finish();
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
