/*
 * Shows the stocks of one stock menu in a three-column grid and lets the user edit, delete and add
 * them; the menu arrives as the "STOCK_MENU_PREVIEW_MODEL" extra. The models list is shared with
 * StockAdapter, and each reload through getMenuDetailModel refills it in place. A long click turns
 * on delete mode, which flags every model and shows the cancel menu item. While delete mode is on,
 * a click opens a delete dialog; otherwise it opens a stock update dialog. A successful delete or
 * update reloads the menu, and the add button opens ingredient search for the same menu.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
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
import butterknife.OnClick;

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
import com.lantaren.mobile.android.model.internal.stock.StockMenuDetailModel;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.service.HelperService;
import com.lantaren.mobile.android.viewmodel.StockMenuViewModel;
import com.lantaren.mobile.android.viewmodel.StockViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

import java.util.ArrayList;
import java.util.List;

public class StockDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rviewStock)
    RecyclerView rviewStock;

    @BindView(R.id.fabAddStock)
    FloatingActionButton fabAddStock;

    @BindView(R.id.lblWarnNoStockExist)
    TextView lblWarnNoStockExist;

    /**
     * Holds the last detail model received; its stocks are copied into models.
     */
    private StockMenuDetailModel stockMenu;
    /**
     * Identifies the menu for every load and is passed on to ingredient search. onCreate finishes
     * the screen when it is missing.
     */
    private StockMenuPreviewModel stockMenuPreviewModel;
    private StockViewModelFactory stockViewModelFactory = StockViewModelFactory.getInstance();
    private StockMenuViewModel stockMenuViewModel;
    private StockViewModel stockViewModel;
    private StockAdapter adapter;
    private TimelineViewModel timelineViewModel;
    private TimelineViewModelFactory timelineViewModelFactory = TimelineViewModelFactory.getInstance();

    /**
     * Same list instance the adapter was built with, so it is only cleared and refilled, never
     * replaced, and the adapter is notified afterwards.
     */
    private List<StockPreviewModel> models = new ArrayList<>();
    private MenuItem cancelMenuItem;
    /**
     * Delete mode flag. It survives reloads because getMenuDetailModel applies it again to the new
     * models.
     */
    private boolean deleteActive;

    /**
     * On success the whole menu is loaded again instead of the item being removed locally, so the
     * grid shows what the server returns.
     */
    private void deleteStock(final int id){
        stockViewModel.delete(id).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    getMenuDetailModel();
                }
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_deleted), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void displayNoStockText(){
        lblWarnNoStockExist.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the menu by the id in stockMenuPreviewModel and observes the reply on this
     * activity's lifecycle.
     */
    private void getMenuDetailModel(){
        stockMenuViewModel.get(stockMenuPreviewModel.getId()).observe(this, new Observer<ApiResponse<StockMenuDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<StockMenuDetailModel> stockMenuDetailModelApiResponse) {
                if (stockMenuDetailModelApiResponse.isSuccessful()
                    && stockMenuDetailModelApiResponse.isDataExist())
                {
                    stockMenu = stockMenuDetailModelApiResponse.getData();
                    models.clear();
                    models.addAll(stockMenu.getStocks());
                    adapter.notifyDataSetChanged();
                    // The newly loaded model objects get the current delete mode, so delete mode
                    // stays on or off across a reload.
                    setDeleteButtonStatus(deleteActive);
                    if (models.size() == 0){
                        displayNoStockText();
                    }
                    else{
                        hideNoStockText();
                    }
                    hideLoadingDialogDelayed();
                }
                else {
                    // On failure the list is left as it was, and the loading dialog goes too.
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void hideNoStockText(){
        lblWarnNoStockExist.setVisibility(View.GONE);
    }

    /**
     * Leaves delete mode; returning true marks the click as handled.
     */
    private MenuItem.OnMenuItemClickListener onCancelMenuItemClickListener(){
        return new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                deleteActive = false;
                setDeleteButtonStatus(false);
                return true;
            }
        };
    }

    /**
     * Cancel leaves delete mode on. Delete casts the dialog's object back to the StockPreviewModel
     * set in onRecyclerViewItemClickListener and deletes it by its id.
     */
    private IDeleteClickListener onDeleteClickListener() {
        return new IDeleteClickListener() {
            @Override
            public void onClickCancel(Object object) {
            }

            @Override
            public void onClickDelete(Object object) {
                StockPreviewModel model = (StockPreviewModel)object;
                deleteStock(model.getId());
            }
        };
    }

    private IStockAdapterClickListener onRecyclerViewItemClickListener(){
        // Captured for the vibration call, where this inside the anonymous class would refer to
        // the listener.
        final StockDetailActivity activity = this;
        return new IStockAdapterClickListener() {
            @Override
            public void onClick(StockPreviewModel model) {
                // The click reads the delete flag stored on the model itself, which
                // setDeleteButtonStatus keeps in line with deleteActive.
                if (model.isDeleteButtonActive()){
                    DeleteDialog dialog = new DeleteDialog();
                    dialog.setObject(model);
                    dialog.setCancelable(false);
                    dialog.setClickListener(onDeleteClickListener());
                    dialog.show(getSupportFragmentManager(), getResources().getString(R.string.delete));
                }
                else {
                    StockUpdateDialog dialog = new StockUpdateDialog();
                    dialog.setStockPreviewModel(model);
                    dialog.setClickListener(onStockUpdateClickListener());
                    dialog.show(getSupportFragmentManager(), getResources().getString(R.string.title_stock));
                }
            }


            @Override
            public void onLongClick(StockPreviewModel model) {
                // A long click on any one item turns delete mode on for all items, not only the
                // one pressed.
                HelperService.vibratePhone(activity, 60);
                deleteActive = true;
                setDeleteButtonStatus(true);
            }
        };
    }

    /**
     * Only updates come from this dialog; the save callback does nothing.
     */
    private IStockCrudClickListener onStockUpdateClickListener(){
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

    /**
     * Sets the flag on every model and shows the cancel item only when there is at least one stock
     * and the mode is on; for example, 0 stocks with action true keeps it hidden. It uses
     * cancelMenuItem, so onCreateOptionsMenu must have run first.
     */
    private void setDeleteButtonStatus(boolean action){
        for(StockPreviewModel model : models){
            model.setDeleteButtonActive(action);
        }
        cancelMenuItem.setVisible(models.size() > 0 && action);
        adapter.notifyDataSetChanged();
    }

    /**
     * On success the menu is reloaded, and the timeline is set to null and then requested again.
     */
    private void updateStock(StockUpdateRequest request){
        stockViewModel.update(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()){
                    stockMenuViewModel.get(stockMenuPreviewModel.getId());
                    getMenuDetailModel();
                    timelineViewModel.setTimeline(null);
                    timelineViewModel.getTimeline();
                }
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_stock_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Stays shown until the first load triggered from onResume is answered.
        showLoadingDialog();

        // The menu must be passed in. Without it the screen finishes before any adapter or view
        // model is created.
        stockMenuPreviewModel = (StockMenuPreviewModel)getIntent().getSerializableExtra("STOCK_MENU_PREVIEW_MODEL");

        if (stockMenuPreviewModel == null){
            finish();
            return;
        }

        getSupportActionBar().setTitle(stockMenuPreviewModel.getName());

        adapter = new StockAdapter(getApplicationContext(), models);
        adapter.setClickListener(onRecyclerViewItemClickListener());
        // The adapter works on the shared models list, shown three items per row.
        rviewStock.setLayoutManager(new GridLayoutManager(this, 3));
        rviewStock.setAdapter(adapter);

        stockMenuViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockMenuViewModel.class);
        stockViewModel = ViewModelProviders.of(this, stockViewModelFactory).get(StockViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_toolbar_stock, menu);

        // Hidden at first; setDeleteButtonStatus shows it once delete mode is on and stocks exist.
        cancelMenuItem = menu.findItem(R.id.menuCancel);
        cancelMenuItem.setVisible(false);
        cancelMenuItem.setOnMenuItemClickListener(onCancelMenuItemClickListener());
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also refreshes the grid after returning from ingredient search.
        getMenuDetailModel();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Delete mode is switched off as the search screen opens, so the grid is back in normal mode
     * on return.
     */
    @OnClick(R.id.fabAddStock)
    void openSearchByText() {
        Intent intent = new Intent(getApplicationContext(), IngredientSearchActivity.class);
        intent.putExtra("STOCK_MENU_PREVIEW_MODEL", stockMenuPreviewModel);
        startActivity(intent);
        deleteActive = false;
        setDeleteButtonStatus(false);
    }
}
