/*
 * Describes one stock item: which ingredient, how much and in which unit, plus an image URL and a
 * delete-button flag. The amount is held twice, as a number and as text. The unit is held three
 * ways, as id, name and shortcut, alongside a list of unit models. All are set independently, so
 * nothing keeps them in step.
 */
package com.lantaren.mobile.android.model.internal.stock;

import com.lantaren.mobile.android.model.internal.unit.UnitModel;

import java.io.Serializable;
import java.util.List;

public class StockPreviewModel implements Serializable {

    private static final long serialVersionUID = 4782512018783667423L;

    private boolean deleteButtonActive;

    private double amount;

    private int id;

    private int ingredientId;

    private int unitId;

    /**
     * Set separately from amount, and no code here formats it from the number. After
     * setAmount(2.5) the text stays whatever was last set.
     */
    private String amountText;

    private String imageUrl;

    private String ingredient;

    private String unit;

    private String unitShortcut;

    /**
     * Held beside the single chosen unitId, and nothing here checks that unitId appears in it. It
     * is null until setUnits is called, unlike the stock list in StockMenuDetailModel, which
     * starts empty.
     */
    private List<UnitModel> units;

    public double getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amountText;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIngredient() {
        return ingredient;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitShortcut() {
        return unitShortcut;
    }

    public List<UnitModel> getUnits() {
        return units;
    }

    public boolean isDeleteButtonActive() {
        return deleteButtonActive;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setDeleteButtonActive(boolean deleteButtonActive) {
        this.deleteButtonActive = deleteButtonActive;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitShortcut(String unitShortcut) {
        this.unitShortcut = unitShortcut;
    }

    public void setUnits(List<UnitModel> units) {
        this.units = units;
    }

}
