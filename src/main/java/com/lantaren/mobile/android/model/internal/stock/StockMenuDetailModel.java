/*
 * Holds one stock menu with its id, title, delete-button flag and the list of stock items under
 * it. Being Serializable, it can be passed as a whole, list included, as long as the list and its
 * items serialize.
 */
package com.lantaren.mobile.android.model.internal.stock;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class StockMenuDetailModel implements Serializable {

    private static final long serialVersionUID = -8859538619437615390L;

    private int id;

    private String title;

    private boolean deleteButtonActive;

    private List<StockPreviewModel> stocks;

    public StockMenuDetailModel() {
        // Starts with an empty list instead of null so getStocks can be iterated at once. The list
        // from Arrays.asList() is fixed-size, so adding to it throws
        // UnsupportedOperationException; items must come in through setStocks.
        this.stocks = Arrays.asList();
    }

    public int getId() {
        return id;
    }

    public List<StockPreviewModel> getStocks() {
        return stocks;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleteButtonActive() {
        return deleteButtonActive;
    }

    public void setDeleteButtonActive(boolean deleteButtonActive) {
        this.deleteButtonActive = deleteButtonActive;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStocks(List<StockPreviewModel> stocks) {
        this.stocks = stocks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
