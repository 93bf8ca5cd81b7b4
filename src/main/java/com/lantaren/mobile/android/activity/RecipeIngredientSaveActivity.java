/*
 * Shows a list of ingredients handed in by the caller, filters it as the user types in the toolbar
 * search field, and returns the user's choice to the caller. onCreate reads the list into models,
 * which the adapter displays, and keeps a full copy in _models. The query listener rebuilds models
 * from _models in place. Tapping a row opens RecipeIngredientSaveDialog for that row's ingredient,
 * and the dialog's save callback puts the resulting RecipeIngredientSaveModel into the result
 * Intent and finishes. Collapsing the search item or navigating up also finishes, without setting
 * a result.
 */
package com.lantaren.mobile.android.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.IngredientSearchAdapter;
import com.lantaren.mobile.android.dialog.RecipeIngredientSaveDialog;
import com.lantaren.mobile.android.interfaces.IRecipeIngredientSaveListener;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;

import java.util.ArrayList;
import java.util.List;

public class RecipeIngredientSaveActivity extends BaseActivity {
    /**
     * Intent extra keys: INGREDIENT_LIST is read in onCreate and SELECTED_INGREDIENT carries the
     * result back. SELECT_INGREDIENT is passed to setResult as the result code.
     */
    private static final String INGREDIENT_LIST = "INGREDIENT_LIST";
    private static final String SELECTED_INGREDIENT = "SELECTED_INGREDIENT";
    private static final int SELECT_INGREDIENT = 999;

    @BindView(R.id.rviewSearchResult) RecyclerView rviewSearchResult;
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * onCreate replaces this list with the one from the Intent and hands that same instance to the
     * adapter, so filtering must change it in place rather than assign a new list.
     */
    private List<IngredientPreviewModel> models = new ArrayList<>();
    /**
     * Unfiltered copy that every search starts from. It has to be a separate list because the
     * filter clears models before refilling it.
     */
    private List<IngredientPreviewModel> _models = new ArrayList<>();

    private IngredientSearchAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private SearchView searchView;

    private IRecyclerViewItemClickListener onItemClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to the currently filtered list, so the tapped row maps to
                // the ingredient the user sees.
                IngredientPreviewModel ingredientPreviewModel = models.get(position) ;
                RecipeIngredientSaveDialog dialog = new RecipeIngredientSaveDialog();
                dialog.setIngredientPreviewModel(ingredientPreviewModel);
                dialog.setClickListener(onSaveClickListener());
                // The ingredients title string doubles as the fragment tag for the dialog.
                dialog.show(getSupportFragmentManager(),getResources().getString(R.string.title_ingredients));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    private IRecipeIngredientSaveListener onSaveClickListener(){
        return new IRecipeIngredientSaveListener() {
            @Override
            public void save(RecipeIngredientSaveModel recipeIngredientSaveModel) {
                saveIngredient(recipeIngredientSaveModel);
            }
        };
    }

    /**
     * Reached only through the dialog's save callback, which is wired up in onItemClick.
     */
    private void saveIngredient(RecipeIngredientSaveModel recipeIngredientSaveModel){
        Intent data = new Intent();
        data.putExtra(SELECTED_INGREDIENT, recipeIngredientSaveModel);
        // finish() only schedules the close, so the print on the following line still runs.
        setResult(SELECT_INGREDIENT, data);
        finish();

        System.out.println(recipeIngredientSaveModel.toString());
    }

    private SearchView.OnQueryTextListener searchQueryTextListener(){
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<IngredientPreviewModel> newModels ;

                // An empty query restores the full list. models is cleared first; this is safe
                // because newModels refers to the separate _models copy.
                if(newText.length() == 0){
                    models.clear();
                    newModels = _models;
                }
                else {
                    // A single character returns false and leaves the current rows as they are.
                    // Filtering starts at two characters.
                    if(newText.length() < 2) return false;
                    newModels = new ArrayList<>();
                    for(IngredientPreviewModel ingredientPreviewModel : _models){
                        // Matching ignores case and accepts any substring. For example, "to"
                        // matches both "Tomato" and "Potato".
                        if(ingredientPreviewModel.getName().toLowerCase().contains(newText.toLowerCase())){
                            newModels.add(ingredientPreviewModel);
                        }
                    }
                    models.clear();
                }
                // addAll into the adapter's own list instance, followed by notifyDataSetChanged,
                // is what refreshes the rows.
                models.addAll(newModels);
                adapter.notifyDataSetChanged();

                return true;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_save_ingredient_select);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The caller must supply INGREDIENT_LIST, because the copy on the next line needs a
        // non-null list.
        models = (List<IngredientPreviewModel>) getIntent().getSerializableExtra(INGREDIENT_LIST);
        _models = new ArrayList<>(models);
        linearLayoutManager = new LinearLayoutManager(this);
        // The adapter gets the same list object that the search listener later clears and refills.
        adapter = new IngredientSearchAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(onItemClickListener());
        rviewSearchResult.setLayoutManager(linearLayoutManager);
        rviewSearchResult.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_toolbar_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final MenuItem item = menu.findItem(R.id.menuSearch);
        searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Keeps the search field expanded instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(searchQueryTextListener());

        // Collapsing the search action closes the whole screen, because search is its only mode of
        // use.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                finish();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        return true;
    }

    @Override protected void onResume() { super.onResume(); }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
