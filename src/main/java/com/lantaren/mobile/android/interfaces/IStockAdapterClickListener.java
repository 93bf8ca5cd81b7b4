/*
 * Click and long-click callbacks for a stock list entry, each passing that entry's
 * StockPreviewModel.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;

public interface IStockAdapterClickListener {
    void onClick(StockPreviewModel model);
    void onLongClick(StockPreviewModel model);
}
