/*
 * Minimal ingredient entry for saving a recipe: amount, ingredient id, order and unit id, with no
 * display text. It has no Gson annotations, so any JSON that Gson makes from it uses the field
 * names. Unset fields stay 0.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import java.io.Serializable;

public class RestRecipeIngredientSaveRequest implements Serializable {

    private static final long serialVersionUID = -385045412434966230L;

    private double amount;

    private int ingredientId;

    private int order;

    private int unitId;

    public double getAmount() {
        return amount;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public int getOrder() {
        return order;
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
