/*
 * Carries changes to an existing stock entry, identified by id: a new amount and possibly a new
 * unit. Internal2RestStockMapper.mapToRestStockUpdateRequest copies all four fields across.
 */
package com.lantaren.mobile.android.model.internal.stock;

public class StockUpdateRequest {

    private int id;

    private int unitId;

    /**
     * Not derived from unitId; the caller sets it, and the mapper forwards both values whatever
     * they are.
     */
    private boolean unitChanged;

    private double amount;

    public double getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public int getUnitId() {
        return unitId;
    }

    public boolean isUnitChanged() {
        return unitChanged;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUnitChanged(boolean unitChanged) {
        this.unitChanged = unitChanged;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

}
