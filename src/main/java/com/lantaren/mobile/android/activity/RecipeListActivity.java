/*
 * Shows one category's recipes page by page and opens a recipe's detail screen when its row is
 * tapped. onCreate checks the category from the Intent and then requests page 0 through
 * RecipeViewModel. The scroll listener and the response observer share page, loading,
 * TOTAL_PAGE_COUNT and ITEM_PER_PAGE. The listener advances page and sets loading, and each
 * response clears loading and stores the server's paging values. Recipes accumulate in models,
 * which the adapter displays, and duplicates are skipped.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.RecipeAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.PaginationScrollListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;

import java.util.LinkedList;
import java.util.List;

public class RecipeListActivity extends BaseActivity {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    /**
     * Being static, a value stored here by a response carries over to later instances of this
     * activity in the same process. The scroll listener receives the value current when the
     * listener is built, as a copied int.
     */
    private static int ITEM_PER_PAGE = 15;

    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private RecipeViewModel recipeViewModel ;

    private LinearLayoutManager linearLayoutManager;
    private RecipeAdapter adapter;

    private CategoryPreviewModel category;
    private List<RecipePreviewModel> models = new LinkedList<>();
    /**
     * Pages start at 0. With TOTAL_PAGE_COUNT 3, pages 0, 1 and 2 are requested. Once page reaches
     * 2, isLastPage is true and no further request is made.
     */
    private int page = 0;
    private boolean loading;
    /**
     * Starts at 1, so before the first response isLastPage is true (0 + 1 >= 1) and scrolling
     * requests nothing more.
     */
    private int TOTAL_PAGE_COUNT = 1;

    private PaginationScrollListener generatePaginationScrollView(){
        // Built after linearLayoutManager is assigned in onCreate, because the manager is captured
        // at construction.
        return new PaginationScrollListener(linearLayoutManager, ITEM_PER_PAGE) {
            @Override
            protected void loadNextPage() {
                // loading is set before the request so that further scrolling does not start
                // another load. Every response clears it.
                loading = true;
                page++;
                loadRecipes();
            }

            @Override
            public boolean isLastPage() {
                // With TOTAL_PAGE_COUNT 3, page 1 gives 2 >= 3, which is false, so loading
                // continues. Page 2 gives 3 >= 3, which is true.
                return page + 1 >= TOTAL_PAGE_COUNT;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        };
    }

    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent recipeDetailIntent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                // The tapped row's model is passed under "RECIPE_PREVIEW_MODEL" for the detail
                // screen to read.
                recipeDetailIntent.putExtra("RECIPE_PREVIEW_MODEL", models.get(position));
                startActivity(recipeDetailIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        };
    }

    private void loadRecipes(){

        // page is read when the call is made, so loadNextPage must increment it first.
        recipeViewModel.getAll(category.getId(), page).observe(this, new Observer<ApiResponse<RecipePaginationModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipePaginationModel> recipePaginationModelApiResponse) {
                // Assumes a non-null response. A response without data counts as a failure.
                if(recipePaginationModelApiResponse.isSuccessful() && recipePaginationModelApiResponse.isDataExist()){
                    RecipePaginationModel recipePaginationModel = recipePaginationModelApiResponse.getData();

                    // Paging values from the server replace the defaults on every successful page.
                    ITEM_PER_PAGE = recipePaginationModel.getItemPerPage();
                    TOTAL_PAGE_COUNT = recipePaginationModel.getTotalPage();

                    // contains() relies on RecipePreviewModel equality, so a recipe that appears
                    // again on a later page is added only once.
                    for(RecipePreviewModel model : recipePaginationModel.getRecipes()){
                        if( ! models.contains(model)){
                            models.add(model);
                        }
                    }
                    loading = false;
                    adapter.notifyDataSetChanged();
                    hideLoadingDialogDelayed();

                } else {
                    // The failed page is asked for again at the next scroll to the end.
                    if (page > 0) page--;
                    loading = false;
                    hideLoadingDialogDelayed();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_custom_recyler_list_view);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The first page's response hides this dialog.
        showLoadingDialog();

        category = (CategoryPreviewModel) getIntent().getSerializableExtra("CATEGORY_PREVIEW_MODEL");
        // A missing category or id 0 ends the screen. The return skips creating the view model and
        // adapter, so loadRecipes never runs.
        if(category == null || category.getId() == 0){
            finish();
            return;
        }
        // The toolbar title becomes the category name.
        getSupportActionBar().setTitle(category.getName());

        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);

        adapter = new RecipeAdapter(getApplicationContext(), models, R.layout.card_view_recipe);
        adapter.setRecyclerViewItemClickListener(generateRecyclerViewItemClickListener());
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Registered after the layout manager is set, so the listener sees a non-null manager.
        recyclerView.addOnScrollListener(generatePaginationScrollView());

        // Requests page 0, whose response fills the list and hides the loading dialog.
        loadRecipes();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
