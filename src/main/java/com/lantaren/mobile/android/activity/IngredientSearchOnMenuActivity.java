/*
 * Lists every ingredient not yet stocked, with no category restriction, lets the user filter it
 * from the toolbar SearchView, and saves a stock entry for the chosen row. onCreate hands models
 * to the adapter and calls loadIngredients, whose observer fills models, the rows shown, and
 * _models, the full result. The query listener rebuilds models from _models. A tap opens a
 * StockDialog whose save callback runs saveStock, which asks stockMenuViewModel for all menus and
 * finishes on success. Collapsing the search item or pressing Up also finishes the activity.
 */
package com.lantaren.mobile.android.activity;

import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.IngredientSearchAdapter;
import com.lantaren.mobile.android.dialog.StockDialog;
import com.lantaren.mobile.android.factories.IngredientViewModelFactory;
import com.lantaren.mobile.android.factories.StockViewModelFactory;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.IStockCrudClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.viewmodel.IngredientViewModel;
import com.lantaren.mobile.android.viewmodel.StockMenuViewModel;
import com.lantaren.mobile.android.viewmodel.StockViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

import java.util.ArrayList;
import java.util.List;

public class IngredientSearchOnMenuActivity extends BaseActivity
{
    @BindView(R.id.rviewSearchResult)
    RecyclerView rviewSearchResult;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shown only when a successful load returns zero ingredients.
     */
    @BindView(R.id.lblWarnStock)
    TextView lblWarnStock;

    private SearchView searchView;

    private LinearLayoutManager linearLayoutManager;
    private IngredientSearchAdapter adapter;
    /**
     * Displayed rows; this instance is given to the adapter, so code only clears and refills it
     * and never reassigns it.
     */
    private List<IngredientPreviewModel> models = new ArrayList<IngredientPreviewModel>();
    /**
     * Full copy of the last load, filtered on every query change; it must be a separate list from
     * models, because models is cleared before being refilled.
     */
    private List<IngredientPreviewModel> _models = new ArrayList<IngredientPreviewModel>();

    private IngredientViewModel ingredientViewModel;
    private IngredientViewModelFactory ingredientViewModelFactory;

    private StockViewModel stockViewModel;
    private StockViewModelFactory stockViewModelFactory;

    private StockMenuViewModel stockMenuViewModel;
    private StockMenuPreviewModel stockMenuPreviewModel;

    private TimelineViewModel timelineViewModel;
    private TimelineViewModelFactory timelineViewModelFactory;

    public IngredientSearchOnMenuActivity()
    {
        // Factories are obtained in the constructor so onCreate can pass them to
        // ViewModelProviders.
        this.ingredientViewModelFactory = IngredientViewModelFactory.getInstance();
        this.stockViewModelFactory = StockViewModelFactory.getInstance();
        this.timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    }

    private void loadIngredients()
    {
        // Unlike the category screen, this query takes no id, so it needs no intent extra. A
        // failed or data-less response changes nothing and leaves the loading dialog up.
        ingredientViewModel.getAllNotStocked().observe(this, new Observer<ApiResponse<List<IngredientPreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<IngredientPreviewModel>> responseModel)
            {
                if(responseModel.isSuccessful() && responseModel.isDataExist())
                {
                    // An empty result (size 0) makes the warning VISIBLE; any larger size hides
                    // it.
                    lblWarnStock.setVisibility(responseModel.getData().size() > 0 ? View.GONE : View.VISIBLE);

                    // Clearing both lists first means a repeated emission replaces the rows, and
                    // it also drops any filter that was showing.
                    models.clear();
                    _models.clear();

                    models.addAll(responseModel.getData());
                    _models.addAll(responseModel.getData());

                    adapter.notifyDataSetChanged();

                    hideLoadingDialogDelayed();
                }
            }
        });
    }

    private IRecyclerViewItemClickListener onItemClickListener()
    {
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position)
            {
                // position refers to the filtered models list, so after filtering "ri" down to
                // Rice, position 0 is Rice even if Rice sits at index 5 in _models.
                IngredientPreviewModel model = models.get(position);

                StockDialog stockDialog = new StockDialog();
                stockDialog.setIngredientPreviewModel(model);
                // Saving in the dialog calls back into saveStock below.
                stockDialog.setClickListener(onStockSaveClickListener());
                stockDialog.show(getSupportFragmentManager(), getResources().getString(R.string.title_stock));
            }

            @Override
            public void onItemLongClick(View view, int position)
            {

            }
        };
    }

    private IStockCrudClickListener onStockSaveClickListener()
    {
        return new IStockCrudClickListener() {
            @Override
            public void onSaveClickListener(StockSaveRequest request)
            {
                saveStock(request);
            }

            // Update requests from the dialog are ignored here.
            @Override
            public void onUpdateClickListener(StockUpdateRequest request)
            {

            }
        };
    }

    private void saveStock(StockSaveRequest request)
    {
        stockViewModel.save(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response)
            {
                if(response.isSuccessful())
                {
                    // On success it asks the menu view model for all menus, passes null to the
                    // timeline view model and closes. On failure the screen stays open with a
                    // toast.
                    stockMenuViewModel.getAll();
                    timelineViewModel.setTimeline(null);

                    finish();
                }
                else
                {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_saved), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private SearchView.OnQueryTextListener searchQueryTextListener()
    {
        return new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextChange(String query)
            {
                List<IngredientPreviewModel> filteredModelList;

                // A cleared query shows the whole of _models again.
                if(query.length()==0)
                {
                    models.clear();

                    filteredModelList = _models;
                }
                else if (query.length() >= 2)
                {
                    filteredModelList = new ArrayList<IngredientPreviewModel>();

                    for (IngredientPreviewModel model : _models)
                    {
                        final String ingredientName = model.getName().toLowerCase();
                        final String text = query.toLowerCase();

                        if (ingredientName.contains(text))
                        {
                            filteredModelList.add(model);
                        }
                    }

                    models.clear();
                }
                else
                {
                    // A single character leaves the shown list unchanged and returns false.
                    return false;
                }

                // Both branches that reach here have cleared models already.
                models.addAll(filteredModelList);
                adapter.notifyDataSetChanged();

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Every change already filters the list, so submit returns false and leaves the
                // default handling to the SearchView.
                return false;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Applied before inflation so that the layout uses this theme.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_search_ingredient_on_menu);

        // Runs after setContentView because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Hidden only by a successful load that returns data.
        showLoadingDialog();

        linearLayoutManager = new LinearLayoutManager(this);

        // The adapter holds the same models list that loading and filtering update.
        adapter = new IngredientSearchAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(onItemClickListener());

        rviewSearchResult.setLayoutManager(linearLayoutManager);
        rviewSearchResult.setAdapter(adapter);

        ingredientViewModel = ViewModelProviders.of(this, ingredientViewModelFactory).get(IngredientViewModel.class);
        stockViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockViewModel.class);
        // Built with the stock factory, as stockViewModel is.
        stockMenuViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockMenuViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);

        loadIngredients();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.navigation_toolbar_menu, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Get the SearchView and set the searchable configuration
        MenuItem searchItem = menu.findItem(R.id.menuSearch);
        searchView = (SearchView) searchItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Shows the search field expanded rather than as an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(searchQueryTextListener());

        // Collapsing the search action finishes the activity; returning true from both callbacks
        // lets expand and collapse proceed.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener()
        {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                finish();

                return true;
            }
        });

        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up finishes the activity and reports the event as handled.
        finish();

        return true;
    }
}
