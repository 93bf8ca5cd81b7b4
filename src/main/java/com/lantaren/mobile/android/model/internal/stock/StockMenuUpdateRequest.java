/*
 * Carries a menu id and name; with no setters, a new instance holds 0 and null.
 */
package com.lantaren.mobile.android.model.internal.stock;

public class StockMenuUpdateRequest {

    private int id;

    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
