/*
 * Carries a new stock entry: the target menu id, the ingredient id, the unit id and the amount.
 * Internal2RestStockMapper.mapToRestStockSaveRequest copies all four fields into a
 * RestStockSaveRequest. Unlike StockUpdateRequest, it holds no id for the entry itself.
 */
package com.lantaren.mobile.android.model.internal.stock;

import java.io.Serializable;

public class StockSaveRequest implements Serializable {

    private static final long serialVersionUID = -7938772689338305779L;

    private int menuId;

    private int ingredientId;

    private int unitId;

    private double amount;

    public double getAmount() {
        return amount;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public int getMenuId() {
        return menuId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

}
