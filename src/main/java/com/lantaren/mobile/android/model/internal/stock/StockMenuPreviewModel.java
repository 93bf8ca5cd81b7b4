/*
 * Summary of a stock menu: its id, name and a count of items.
 */
package com.lantaren.mobile.android.model.internal.stock;

import java.io.Serializable;

public class StockMenuPreviewModel implements Serializable {

    private static final long serialVersionUID = -2611231614994660892L;

    private int id;

    /**
     * Stored as given and not derived from any list here, so it can differ from the size of a
     * detail model's stock list.
     */
    private int itemCount;

    private String name;

    public int getId() {
        return id;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setName(String name) {
        this.name = name;
    }

}
