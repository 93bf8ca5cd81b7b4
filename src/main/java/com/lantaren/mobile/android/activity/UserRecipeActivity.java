/*
 * Lists recipe previews from RecipeViewModel.getUserRecipes in a two-column grid and loads one
 * page at a time as the user scrolls. Each card can be opened, published, unpublished, edited or
 * deleted. The models list is the one store shared by the adapter, the click handlers and every
 * response callback, and each change to it is followed by notifyDataSetChanged. Paging state lives
 * in page, TOTAL_PAGE_COUNT and loading. The scroll listener reads these fields, while
 * loadNextPage and loadRecipes update them. Deleting goes through a confirmation dialog before the
 * request is sent.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.UserRecipeAdapter;
import com.lantaren.mobile.android.dialog.DeleteDialog;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.interfaces.IDeleteClickListener;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.IUserRecipeMenuListener;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;
import com.lantaren.mobile.android.interfaces.PaginationScrollListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.service.Status;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserRecipeActivity extends BaseActivity
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.lblEmpty)
    TextView lblEmpty;

    private UserRecipeAdapter adapter;
    /**
     * Backing list handed to the adapter by reference, so changing it here and then calling
     * notifyDataSetChanged is how the grid refreshes; item click positions index straight into it.
     */
    private List<RecipePreviewModel> models = new ArrayList<>();
    private UserDetailModel userDetailModel;
    private boolean deleteActive;
    private MenuItem cancelMenuItem;

    //Pagination
    private static int ITEM_PER_PAGE = 15;
    /**
     * Kept as a field because the pagination listener is constructed with it in onCreate.
     */
    private GridLayoutManager layoutManager;
    /**
     * Zero-based index of the last page asked for; loadNextPage raises it before each request and
     * a failed paged response lowers it again.
     */
    private int page = 0;
    /**
     * Replaced by the server's total on every successful load. It starts at 1, the first page,
     * which onCreate loads.
     */
    private int TOTAL_PAGE_COUNT = 1;
    /**
     * Set by loadNextPage and cleared by its response.
     */
    private boolean loading;

    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private RecipeViewModel recipeViewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views take its attributes.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_user_recipes);
        // Binding must come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Obtained through ViewModelProviders, so the view model is scoped to this activity and
        // outlives configuration changes.
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        adapter = new UserRecipeAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(generateRecyclerViewItemClickListener());
        adapter.setMenuListener(getMenuClickListener());

        // Created before generatePaginationScrollView runs below, because that listener is built
        // with the field's value at that moment.
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(generatePaginationScrollView());

        // The first request runs with page 0 and loading false, so a failed first load leaves page
        // at 0 instead of stepping back.
        loadRecipes();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * The model travels inside the dialog and comes back to onClickDelete as a plain Object, where
     * it is cast back. The dialog can't be dismissed by back or an outside tap, so one of its
     * buttons ends it.
     */
    private void openDeletePopup(RecipePreviewModel model)
    {
        DeleteDialog deleteDialog = new DeleteDialog();
        deleteDialog.setObject(model);
        deleteDialog.setCancelable(false);
        deleteDialog.setClickListener(onDeleteClickListener());
        deleteDialog.show(getSupportFragmentManager(),getResources().getString(R.string.delete));
    }

    /**
     * On success the card with the same id is marked AVAILABLE and active in place, and the whole
     * grid is redrawn; a failed response leaves the list untouched.
     */
    private void publishRecipe(final RecipePreviewModel recipe)
    {
        recipeViewModel.publish(recipe.getId()).observe(this, new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse)
            {
                if(!apiResponse.isSuccessful())
                    return;

                for(RecipePreviewModel model : models)
                {
                    if(model.getId() == recipe.getId())
                    {
                        recipe.setStatus(Status.AVAILABLE);
                        recipe.setActive(true);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Counterpart of publishRecipe: success moves the matching card back to PENDING_FOR_PUBLISH
     * and inactive.
     */
    private void unPublishRecipe(final RecipePreviewModel recipe)
    {
        recipeViewModel.unPublish(recipe.getId()).observe(this, new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse)
            {
                if(!apiResponse.isSuccessful())
                    return;

                for(RecipePreviewModel model : models)
                {
                    if(model.getId() == recipe.getId())
                    {
                        recipe.setStatus(Status.PENDING_FOR_PUBLISH);
                        recipe.setActive(false);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Runs only after the dialog's delete button. On success the recipe is removed from the shared
     * list, and updateEmptyListText shows the empty label if that was the last card.
     */
    private void deleteRecipe(final RecipePreviewModel recipe)
    {
        recipeViewModel.delete(recipe.getId()).observe(this, new Observer<ApiResponse>()
        {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse)
            {
                if(!apiResponse.isSuccessful())
                    return;

                for(RecipePreviewModel model : models)
                {
                    if(model.getId() == recipe.getId())
                    {
                        // The removal is followed directly by break, so the for-each iterator is
                        // never advanced after the list has changed.
                        models.remove(recipe);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                updateEmptyListText();

            }
        });
    }

    /**
     * Passes the preview to RecipeUpdateActivity under the same "RECIPE_PREVIEW_MODEL" key that
     * the detail screen receives.
     */
    private void openUpdateActivity(RecipePreviewModel recipe)
    {
        Intent intent =  new Intent(getApplicationContext(), RecipeUpdateActivity.class);
        intent.putExtra("RECIPE_PREVIEW_MODEL",recipe);
        startActivity(intent);
    }

    private void updateEmptyListText()
    {
        // Called after each load and each delete: a size of zero shows the label, and any other
        // count hides it.
        lblEmpty.setVisibility(models.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up closes this activity and returns to whatever started it.
        finish();
        return true;
    }

    /**
     * If the delete dialog clicked yes button
     *
     * @return IDeleteClickListener
     */
    private IDeleteClickListener onDeleteClickListener()
    {
        return new IDeleteClickListener()
        {
            @Override
            public void onClickCancel(Object object)
            {

            }

            @Override
            public void onClickDelete(Object object)
            {
                RecipePreviewModel recipePreviewModel = (RecipePreviewModel) object;
                deleteRecipe(recipePreviewModel);
            }
        };
    }

    /**
     * Routes the card menu's four actions: publish and unpublish call the server at once, delete
     * asks for confirmation first, and update opens the editor.
     */
    private IUserRecipeMenuListener getMenuClickListener()
    {
        return new IUserRecipeMenuListener()
        {
            @Override
            public void publish(RecipePreviewModel model)
            {
                publishRecipe(model);
            }

            @Override
            public void unPublish(RecipePreviewModel model)
            {
                unPublishRecipe(model);
            }

            @Override
            public void delete(RecipePreviewModel model)
            {
                openDeletePopup(model);
            }

            @Override
            public void update(RecipePreviewModel model)
            {
                openUpdateActivity(model);
            }
        };
    }

    /**
     * Fetches the page held in page and merges its recipes into models. Each call adds a new
     * observer tied to this activity's lifecycle. A successful response also takes the server's
     * page size and page count, so isLastPage compares against the latest total.
     */
    private void loadRecipes()
    {
        recipeViewModel.getUserRecipes(page).observe(this, new Observer<ApiResponse<RecipePaginationModel>>()
        {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipePaginationModel> apiResponse)
            {
                // A failed or empty response steps back to the page before, so the next scroll to
                // the end asks for the same page again.
                if(!apiResponse.isSuccessful() || !apiResponse.isDataExist())
                {
                    if(loading)
                        page--;
                    loading = false;
                    return;
                }

                RecipePaginationModel paginationModel = apiResponse.getData();
                ITEM_PER_PAGE = paginationModel.getItemPerPage();
                TOTAL_PAGE_COUNT = paginationModel.getTotalPage();

                List<RecipePreviewModel> recipes = paginationModel.getRecipes();
                for(RecipePreviewModel model : recipes)
                {
                    // Recipes already in the list, as judged by contains, are skipped, so a page
                    // fetched twice adds no duplicate cards.
                    if(!models.contains(model))
                        models.add(model);
                }
                // Clearing loading lets the scroll listener ask for the next page again.
                loading = false;
                adapter.notifyDataSetChanged();

                updateEmptyListText();
                // Reached only on the success path, because the failure branch returns before it.
                hideLoadingDialogDelayed();
            }
        });
    }

    /**
     * If the click to a recyclerView item
     *
     * @return IRecyclerViewItemClickListener
     */
    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener()
    {
        return new IRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent intent = new Intent(getApplicationContext(), RecipeDetailActivity.class);
                // Positions come from the adapter built on models, so models.get(position) is the
                // tapped card.
                intent.putExtra("RECIPE_PREVIEW_MODEL", models.get(position));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }

        };
    }

    /**
     * If the scroll on to end of list
     * @return PaginationScrollListener
     */
    private PaginationScrollListener generatePaginationScrollView()
    {
        // Built once in onCreate and given the ITEM_PER_PAGE value held at that moment.
        return new PaginationScrollListener(layoutManager, ITEM_PER_PAGE)
        {
            @Override
            protected void loadNextPage()
            {
                // loading is set before the request so that isLoading blocks further calls until
                // the response clears it; for example, from page 0 a scroll to the end sets page
                // to 1 and fetches page 1.
                loading = true;
                page++;
                loadRecipes();
            }

            @Override
            public boolean isLastPage()
            {
                // Compares a page index with a page count. For example, with TOTAL_PAGE_COUNT 3
                // this becomes true once page 2, the last one, has been asked for.
                return page >= TOTAL_PAGE_COUNT - 1;
            }

            @Override
            public boolean isLoading()
            {
                return loading;
            }
        };
    }

    /**
     * The click action on dialog ok button
     */
    private IWarningClickListener onUpdateDialogClickListener()
    {
        return new IWarningClickListener()
        {
            @Override
            public void onCancel()
            {
            }

            @Override
            public void onOk()
            {

            }


        };
    }

}
