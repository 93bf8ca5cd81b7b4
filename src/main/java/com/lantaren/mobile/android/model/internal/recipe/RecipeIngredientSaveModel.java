/*
 * Holds one recipe ingredient while it is edited for saving: the referenced ingredientId, name,
 * image URL, amount, chosen unit as id and name, the list of offered units and an order. It is
 * serializable, so its UnitModel list must be too. The id has a setter but no getter here.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.service.StringUtils;

import java.io.Serializable;
import java.util.List;

public class RecipeIngredientSaveModel implements Serializable {

    private static final long serialVersionUID = -7239105096066795737L;

    private int id;

    private int ingredientId;

    private String name;

    private double amount;

    /**
     * unitId and unitName are set separately and never checked against each other, so changing the
     * unit means updating both, ideally to an entry from the units list.
     */
    private int unitId;

    private String unitName;

    private List<UnitModel> units;

    private String imageUrl;

    private int order;

    public double getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public List<UnitModel> getUnits() {
        return units;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnits(List<UnitModel> units) {
        this.units = units;
    }

    /**
     * Formatting is left to StringUtils.doubleToText, so the text follows that helper's rules; the
     * stored double amount itself is not changed.
     */
    public String getAmountText() {
        return StringUtils.doubleToText(amount);
    }
}
