/*
 * Grid screen listing the user's stock items with live search and a delete mode. Each onResume
 * reloads the full list into models; the search text then copies matching entries into
 * filteredModels, the very list object the adapter draws from, so both lists are only ever changed
 * in place. A long press turns on delete mode by flagging every model, after which a tap opens a
 * delete dialog instead of the update dialog. A successful delete or update reloads the list, and
 * an update also refreshes the timeline. The reload relies on searchView and cancelMenuItem from
 * onCreateOptionsMenu.
 */
package com.lantaren.mobile.android.activity;

import android.app.SearchManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.StockAdapter;
import com.lantaren.mobile.android.dialog.DeleteDialog;
import com.lantaren.mobile.android.dialog.StockUpdateDialog;
import com.lantaren.mobile.android.factories.StockViewModelFactory;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.interfaces.IDeleteClickListener;
import com.lantaren.mobile.android.interfaces.IStockAdapterClickListener;
import com.lantaren.mobile.android.interfaces.IStockCrudClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.HelperService;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.viewmodel.StockMenuViewModel;
import com.lantaren.mobile.android.viewmodel.StockViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AllStocksActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Its current query is reapplied to each freshly loaded list.
     */
    SearchView searchView;
    private MenuItem cancelMenuItem;
    /**
     * Full list from the last successful load; filtering reads from it and never changes it.
     */
    private List<StockPreviewModel> models = new ArrayList<>();
    /**
     * Shared with the adapter, so it must be cleared and refilled, never replaced.
     */
    private List<StockPreviewModel> filteredModels = new ArrayList<>();
    private StockAdapter adapter;
    private StockViewModelFactory stockViewModelFactory = StockViewModelFactory.getInstance();
    private TimelineViewModelFactory timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    /**
     * Remembered across reloads so newly loaded models enter the same mode.
     */
    private boolean deleteActive;
    private StockMenuViewModel stockMenuViewModel;
    private StockViewModel stockViewModel;
    private TimelineViewModel timelineViewModel;

    /**
     * A successful delete reloads the whole list; delete mode stays on.
     */
    private void deleteStock(int stockId) {
        stockViewModel.delete(stockId).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {
                if (response.isSuccessful()) {
                    getAllStocks();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getAllStocks() {
        stockViewModel.getAll().observe(this, new Observer<ApiResponse<List<StockPreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<StockPreviewModel>> response) {
                // A failed or empty response keeps the previous list and hides the loading dialog.
                if (!response.isSuccessful() || !response.isDataExist()) {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                    return;
                }
                models.clear();
                models.addAll(response.getData());
                // Filtered again by the query that the search field still shows.
                searchQueryTextListener().onQueryTextChange(searchView.getQuery().toString());
                adapter.notifyDataSetChanged();
                // New model objects arrive from the response, so the current mode flag is copied
                // onto them.
                setDeleteButtonStatus(deleteActive);
                hideLoadingDialogDelayed();
            }
        });
    }

    private MenuItem.OnMenuItemClickListener onCancelMenuItemClickListener() {
        return new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Leaves delete mode for every item and hides the cancel menu item.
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
                // The dialog hands back the object given to it through setObject, which is always
                // a StockPreviewModel here.
                StockPreviewModel previewModel = (StockPreviewModel) object;
                deleteStock(previewModel.getId());
            }
        };
    }

    private IStockAdapterClickListener onRecyclerViewItemClickListener() {
        // Kept for the inner class, which needs this activity to vibrate the phone.
        final BaseActivity context = this;

        return new IStockAdapterClickListener() {
            @Override
            public void onClick(StockPreviewModel stockPreviewModel) {
                // In delete mode a tap asks to delete, and the dialog cannot be dismissed by
                // touching outside it; otherwise it opens the quantity update dialog.
                if (stockPreviewModel.isDeleteButtonActive()) {
                    DeleteDialog deleteDialog = new DeleteDialog();
                    deleteDialog.setObject(stockPreviewModel);
                    deleteDialog.setCancelable(false);
                    deleteDialog.setClickListener(onDeleteClickListener());
                    deleteDialog.show(getSupportFragmentManager(), getResources().getString(R.string.delete));
                } else {
                    StockUpdateDialog updateDialog = new StockUpdateDialog();
                    updateDialog.setStockPreviewModel(stockPreviewModel);
                    updateDialog.setClickListener(onStockUpdateClickListener());
                    updateDialog.show(getSupportFragmentManager(), getResources().getString(R.string.title_stock));
                }
            }

            @Override
            public void onLongClick(StockPreviewModel stockPreviewModel) {
                // A long press on any item puts every item into delete mode.
                HelperService.vibratePhone(context, 60);
                deleteActive = true;
                setDeleteButtonStatus(true);
            }
        };
    }

    private IStockCrudClickListener onStockUpdateClickListener() {
        return new IStockCrudClickListener() {
            @Override
            public void onSaveClickListener(StockSaveRequest request) {

            }

            @Override
            public void onUpdateClickListener(StockUpdateRequest request) {
                updateStock(request);
            }
        };
    }

    private SearchView.OnQueryTextListener searchQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows the full list.
                if (newText.length() == 0) {
                    filteredModels.clear();
                    filteredModels.addAll(models);
                } else {
                    // Matching is a case-insensitive substring test on the ingredient name; for
                    // example "TOM" keeps "Tomato" and "tomato paste" but drops "Onion".
                    String value = newText.toLowerCase();
                    filteredModels.clear();
                    for (StockPreviewModel ingredient : models) {
                        String name = ingredient.getIngredient().toLowerCase();
                        if (name.contains(value)) {
                            filteredModels.add(ingredient);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // already update on each keystroke.
                return false;
            }
        };
    }

    /**
     * Flags every model, including ones hidden by the current filter, so the mode still holds
     * after the query changes.
     */
    private void setDeleteButtonStatus(boolean status) {
        for (StockPreviewModel previewModel : models) {
            previewModel.setDeleteButtonActive(status);
        }
        // The cancel item shows only in delete mode and only if there is something to delete; with
        // an empty list it stays hidden.
        cancelMenuItem.setVisible(models.size() > 0 && status);
        adapter.notifyDataSetChanged();
    }

    private void updateStock(StockUpdateRequest request) {
        stockViewModel.update(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {
                // On success both the stock list and the timeline are loaded again, since the
                // stock change may affect the timeline.
                if (response.isSuccessful()) {
                    getAllStocks();
                    timelineViewModel.setTimeline(null);
                    timelineViewModel.getTimeline();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_stock_all);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        showLoadingDialog();

        // The adapter shows filteredModels, not models, so search results drive the grid.
        adapter = new StockAdapter(getApplicationContext(), filteredModels);
        adapter.setClickListener(onRecyclerViewItemClickListener());
        // Three items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        stockMenuViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockMenuViewModel.class);
        stockViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_stock_search_toolbar_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.menuSearch);
        // Opens the search field at once, so the screen starts ready for typing.
        searchItem.expandActionView();
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        // The hint comes from resources for the language stored in FriseStore.LANG, not the
        // device's locale.
        searchView.setQueryHint(LocaleManager.getLocalizedResources(AllStocksActivity.this, new Locale(FriseStore.LANG)).getString(R.string.menu_search));
        searchView.setOnQueryTextListener(searchQueryTextListener());

        // Hidden until delete mode is turned on.
        cancelMenuItem = menu.findItem(R.id.menuCancel);
        cancelMenuItem.setVisible(false);
        cancelMenuItem.setOnMenuItemClickListener(onCancelMenuItemClickListener());

        // Collapsing the search field leaves the screen
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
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

    /**
     * Reloads on every return to the foreground, which also covers the first display after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllStocks();
    }

    /**
     * Up closes the screen without saving anything.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
