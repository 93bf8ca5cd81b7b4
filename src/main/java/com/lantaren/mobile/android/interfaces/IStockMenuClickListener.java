/*
 * Callback that is called with the StockMenuPreviewModel of the menu entry that was clicked.
 */
package com.lantaren.mobile.android.interfaces;

import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;

public interface IStockMenuClickListener {
    void onClick(StockMenuPreviewModel model);
}
