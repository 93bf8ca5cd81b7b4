/*
 * Shows the ingredients not yet stocked for one stock menu's category in a filterable list, and
 * saves a stock entry for the ingredient the user picks. onCreate reads the menu from the intent,
 * hands the models list to the adapter and fetches data through loadIngredients. The load observer
 * fills both models, the rows shown, and _models, the full result. Typing in the toolbar
 * SearchView rebuilds models from _models. Tapping a row opens a StockDialog whose save callback
 * runs saveStock, which finishes the activity on success; collapsing the search item or pressing
 * Up also finishes it.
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
import android.view.WindowManager;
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

/**
 * Loading dialog helpers come from BaseActivity; the three view fields below are filled when
 * ButterKnife.bind runs in onCreate.
 */
public class IngredientSearchActivity extends BaseActivity
{
    @BindView(R.id.rviewSearchResult)
    RecyclerView rviewSearchResult;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Made visible only when a successful load returns an empty list, and hidden when it returns
     * at least one ingredient.
     */
    @BindView(R.id.lblWarnStock)
    TextView lblWarnStock;

    private SearchView searchView;

    private LinearLayoutManager linearLayoutManager;
    private IngredientSearchAdapter adapter;
    /**
     * Rows currently displayed; this same instance is handed to the adapter in onCreate, so it is
     * only cleared and refilled in place, never reassigned.
     */
    private List<IngredientPreviewModel> models = new ArrayList<IngredientPreviewModel>();
    /**
     * Unfiltered copy of the last loaded result and the source for every filter pass; it must stay
     * a separate instance from models, because models is cleared before being refilled from it.
     */
    private List<IngredientPreviewModel> _models = new ArrayList<IngredientPreviewModel>();

    private IngredientViewModel ingredientViewModel;
    private IngredientViewModelFactory ingredientViewModelFactory;

    private StockViewModel stockViewModel;
    private StockViewModelFactory stockViewModelFactory;

    private StockMenuViewModel stockMenuViewModel;
    /**
     * Read from the STOCK_MENU_PREVIEW_MODEL intent extra; its id is used as the category id for
     * loading and is requested again after a save.
     */
    private StockMenuPreviewModel stockMenuPreviewModel;

    private TimelineViewModel timelineViewModel;
    private TimelineViewModelFactory timelineViewModelFactory;

    public IngredientSearchActivity()
    {
        // The factories are fetched here so they already exist when onCreate passes them to
        // ViewModelProviders.
        this.ingredientViewModelFactory = IngredientViewModelFactory.getInstance();
        this.stockViewModelFactory = StockViewModelFactory.getInstance();
        this.timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    }

    private void loadIngredients(int categoryId)
    {
        // Observes with this activity as lifecycle owner. A failed response, or one without data,
        // leaves both lists unchanged and the loading dialog showing.
        ingredientViewModel.getAllNotStockedByCategoryId(categoryId).observe(this, new Observer<ApiResponse<List<IngredientPreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<IngredientPreviewModel>> responseModel)
            {
                if(responseModel.isSuccessful() && responseModel.isDataExist())
                {
                    // A list with 0 items gives VISIBLE, so the warning appears; a list with 3
                    // items gives GONE.
                    lblWarnStock.setVisibility(responseModel.getData().size() > 0 ? View.GONE : View.VISIBLE);

                    // Both lists are reset so that a repeated emission replaces the rows rather
                    // than appending to them. Any active filter is dropped until the query changes
                    // again.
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
                // position indexes the displayed, possibly filtered models list, not _models; with
                // filter "to" leaving Tomato and Potato, position 1 is Potato.
                IngredientPreviewModel model = models.get(position);

                StockDialog stockDialog = new StockDialog();
                stockDialog.setIngredientPreviewModel(model);
                // The dialog's save callback routes back into saveStock.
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

            // Update requests from the dialog are ignored on this screen.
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
                    // On success it requests the stock menu again by its id and passes null to the
                    // timeline view model before closing. On failure the activity stays open and
                    // shows a toast.
                    stockMenuViewModel.get(stockMenuPreviewModel.getId());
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

                // An empty query restores the full list from _models.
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
                    // A one-character query returns false and leaves the current list as it is, so
                    // the previous result stays shown.
                    return false;
                }

                // Reached only from the two branches above, and both have already cleared models.
                models.addAll(filteredModelList);
                adapter.notifyDataSetChanged();

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Filtering already happens on every change, so a submit adds nothing; returning
                // false leaves the SearchView's default handling in place.
                return false;
            }
        };
    }

    @Override
    public void finish()
    {
        super.finish();

        // Runs after super.finish, so the keyboard is set to hidden as the window closes. Every
        // exit in this class passes through here: Up, collapsing the search item, a successful
        // save and a missing extra.
        hideSoftKeyboard();
    }

    public void hideSoftKeyboard()
    {
        // Sets the window's soft input state to hidden; it does not call the input method service
        // directly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_search_ingredient);

        // This must follow setContentView, because the binding looks up the views by id in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The dialog stays up until loadIngredients receives a successful response with data.
        showLoadingDialog();

        stockMenuPreviewModel = (StockMenuPreviewModel) getIntent().getSerializableExtra("STOCK_MENU_PREVIEW_MODEL");

        // Without the extra there is no category to load, so the activity closes before the
        // adapter and view models are created.
        if(stockMenuPreviewModel==null)
        {
            finish();
            return;
        }

        linearLayoutManager = new LinearLayoutManager(this);

        // The adapter receives the models list itself, which the load and filter code change in
        // place.
        adapter = new IngredientSearchAdapter(getApplicationContext(), models);
        adapter.setRecyclerViewItemClickListener(onItemClickListener());

        rviewSearchResult.setLayoutManager(linearLayoutManager);
        rviewSearchResult.setAdapter(adapter);

        ingredientViewModel = ViewModelProviders.of(this, ingredientViewModelFactory).get(IngredientViewModel.class);
        stockViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockViewModel.class);
        // Obtained with the stock factory, the same one used for stockViewModel.
        stockMenuViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockMenuViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);

        // The menu id serves as the category id for the not-stocked query.
        loadIngredients(stockMenuPreviewModel.getId());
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
        // Keeps the search field open instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(searchQueryTextListener());

        // Collapsing the search action closes the whole screen. Both callbacks return true, so
        // expanding and collapsing go ahead.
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
                IngredientSearchActivity.this.finish();

                return true;
            }
        });

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up simply finishes this activity; returning true marks the event as handled.
        finish();

        return true;
    }
}
