/*
 * Callbacks for stock save and update actions: a new stock arrives as a StockSaveRequest and an
 * existing one as a StockUpdateRequest.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;

public interface IStockCrudClickListener {

    void onSaveClickListener(final StockSaveRequest model);
    void onUpdateClickListener(final StockUpdateRequest model);

}
