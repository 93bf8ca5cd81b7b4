/*
 * Reads stock menus from a StockRepository, either as a list of previews or as the detail of one
 * menu chosen by id.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.stock.StockMenuDetailModel;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.repository.StockRepository;

import java.util.List;

public class StockMenuViewModel extends ViewModel {

    private StockRepository repository;

    public StockMenuViewModel(StockRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<StockMenuDetailModel>> get(int stockMenuId) {
        // Shares the StockRepository type with StockViewModel, which writes the stock entries,
        // while this class only reads menus.
        return repository.getMenu(stockMenuId);
    }

    public LiveData<ApiResponse<List<StockMenuPreviewModel>>> getAll() {
        return repository.getMenus();
    }
}
