/*
 * Shows stock menus from StockMenuViewModel in a three-column grid. A tapped menu opens its detail
 * screen, the floating button opens an ingredient search screen, and the toolbar search item opens
 * an all-stocks screen. onCreateView binds the views, gets the view model and wires the adapter
 * and its click listener. The data is requested in onResume, so the grid fills only once the
 * fragment resumes, and each successful response replaces the whole list.
 */
package com.lantaren.mobile.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.activity.AllStocksActivity;
import com.lantaren.mobile.android.activity.IngredientSearchOnMenuActivity;
import com.lantaren.mobile.android.activity.NavigationActivity;
import com.lantaren.mobile.android.activity.StockDetailActivity;
import com.lantaren.mobile.android.adapter.StockMenuAdapter;
import com.lantaren.mobile.android.factories.StockViewModelFactory;
import com.lantaren.mobile.android.interfaces.IStockMenuClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.viewmodel.StockMenuViewModel;

import java.util.ArrayList;
import java.util.List;

public class StockFragment extends Fragment  {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.rviewStockMenu) RecyclerView rviewStockMenu;
    private StockMenuAdapter adapter;
    /**
     * Filled in place and given to StockMenuAdapter, which is notified after each replacement.
     */
    private List<StockMenuPreviewModel> models;
    private StockViewModelFactory stockViewModelFactory;
    private StockMenuViewModel stockMenuViewModel;

    public StockFragment() {
        models = new ArrayList<>();
        // The factory comes from a shared instance rather than a new one per fragment.
        stockViewModelFactory = StockViewModelFactory.getInstance();
    }

    /**
     * Observed with the fragment as lifecycle owner; failed or empty responses leave the current
     * list on screen.
     */
    private void loadStockMenus(){
        stockMenuViewModel.getAll()
                .observe(this, new Observer<ApiResponse<List<StockMenuPreviewModel>>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<List<StockMenuPreviewModel>> apiResponse) {
                        if (apiResponse.isSuccessful() && apiResponse.isDataExist()){
                            // Clearing before adding makes each response replace the list rather
                            // than extend it.
                            models.clear();
                            models.addAll(apiResponse.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The whole preview model travels under STOCK_MENU_PREVIEW_MODEL, so it must be Parcelable or
     * Serializable for putExtra to accept it.
     */
    private IStockMenuClickListener stockMenuAdapterItemClickListener(){
        return new IStockMenuClickListener() {
            @Override
            public void onClick(StockMenuPreviewModel stockMenu) {
                Intent intent = new Intent(getContext(), StockDetailActivity.class);
                intent.putExtra("STOCK_MENU_PREVIEW_MODEL",stockMenu);
                startActivity(intent);
            }
        };
    }


    @OnClick(R.id.fabAddStock)
    void openAddActivity(){
        startActivity(new Intent(getContext(), IngredientSearchOnMenuActivity.class));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks that this fragment adds menu items, so the host calls onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items added earlier by the host or other fragments, so only the search menu
        // shows.
        menu.clear();
        inflater.inflate(R.menu.navigation_search_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock, container, false);
        ButterKnife.bind(this,view);
        // The cast works only when the host is a NavigationActivity; any other host throws
        // ClassCastException.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();
        navigationActivity.setSupportActionBar(toolbar);

        // The view model is set here, before onResume calls loadStockMenus, which depends on it.
        stockMenuViewModel = ViewModelProviders
                .of(this,stockViewModelFactory)
                .get(StockMenuViewModel.class);
        adapter = new StockMenuAdapter(getContext(),models);
        adapter.setClickListener(stockMenuAdapterItemClickListener());
        rviewStockMenu.setLayoutManager(new GridLayoutManager(getContext(),3));
        rviewStockMenu.setAdapter(adapter);


        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menuSearch){
            startActivity(new Intent(getContext(), AllStocksActivity.class));
        }
        // Returns false even after handling search, so the event also goes on to other handlers.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the grid after returning from the add or detail
        // screens.
        loadStockMenus();
    }
}
