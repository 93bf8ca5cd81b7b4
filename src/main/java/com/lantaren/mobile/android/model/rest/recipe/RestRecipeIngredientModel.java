/*
 * One ingredient line of a recipe as the server returns it, mapped by Gson from the annotated
 * keys. It pairs a numeric amount with a ready-made amountText and a displayFraction flag. The
 * class never converts one into the other, so both come from the server and can disagree if only
 * one is changed through a setter. The ingredient and the unit each appear twice, once as an id
 * and once as a display string.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestRecipeIngredientModel implements Serializable {

    private static final long serialVersionUID = 968284514341782058L;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("amountText")
    private String amountText;

    @Expose
    @SerializedName("displayFraction")
    private boolean displayFraction;

    /**
     * id and ingredientId come from separate keys; of the two, only ingredientId exists in
     * RestRecipeIngredientSaveRequest.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * As far as this class goes, included and includedStockFilter are two unrelated flags; each
     * defaults to false when its key is missing.
     */
    @Expose
    @SerializedName("included")
    private boolean included;

    @Expose
    @SerializedName("includedStockFilter")
    private boolean includedStockFilter;

    @Expose
    @SerializedName("ingredientId")
    private int ingredientId;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Position value taken from the server; lists holding these objects are not reordered by it
     * here.
     */
    @Expose
    @SerializedName("order")
    private int order;

    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * unitId and unit are set independently, so after setUnitId the unit text stays whatever it
     * was before.
     */
    @Expose
    @SerializedName("unitId")
    private int unitId;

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

    public int getIngredientId() {
        return ingredientId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUnit() {
        return unit;
    }

    public int getUnitId() {
        return unitId;
    }

    public boolean isDisplayFraction() {
        return displayFraction;
    }

    public boolean isIncluded() {
        return included;
    }

    public boolean isIncludedStockFilter() {
        return includedStockFilter;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setDisplayFraction(boolean displayFraction) {
        this.displayFraction = displayFraction;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIncluded(boolean included) {
        this.included = included;
    }

    public void setIncludedStockFilter(boolean includedStockFilter) {
        this.includedStockFilter = includedStockFilter;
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

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }
}
