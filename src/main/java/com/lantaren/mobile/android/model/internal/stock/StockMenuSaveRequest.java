/*
 * Carries one menu name; having no setter, a new instance's name is null.
 */
package com.lantaren.mobile.android.model.internal.stock;

public class StockMenuSaveRequest {

    private String name;

    public String getName() {
        return name;
    }
}
