/*
 * Lists, adds, edits and removes stock entries by forwarding each call to a StockRepository, the
 * same repository type that StockMenuViewModel reads menus from.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.repository.StockRepository;

import java.util.List;

public class StockViewModel extends ViewModel {

    private StockRepository repository;

    public StockViewModel(StockRepository repository){
        this.repository = repository;
    }

    public LiveData<ApiResponse> delete(int stockId){
        return repository.deleteStock(stockId);
    }

    public LiveData<ApiResponse<List<StockPreviewModel>>> getAll(){
        return repository.getAllStocks();
    }

    public LiveData<ApiResponse> save(StockSaveRequest model){
        // save and update take separate request types, and none of the write calls returns a typed
        // body, so call getAll again to show the changes.
        return repository.saveStock(model);
    }

    public LiveData<ApiResponse> update(StockUpdateRequest model){
        return repository.updateStock(model);
    }
}
