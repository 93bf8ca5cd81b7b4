/*
 * Describes one ingredient line of a recipe: identifiers, order, unit, numeric and text amounts,
 * an image and three flags. Equality and hashing depend only on id, so collections treat two
 * instances with the same id as the same line, even when every other field differs.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;
import java.util.Objects;

public class RecipeIngredientModel implements Serializable {

    private static final long serialVersionUID = -8067927533563204382L;

    private int id;
    /**
     * Separate from id. Two lines that share an ingredientId but have different ids are unequal,
     * since equals looks only at id.
     */
    private int ingredientId;
    private int order;
    private int unitId;
    private String name;
    private String unit;
    /**
     * Display text kept apart from amount. setAmount does not update it, so a caller that changes
     * one must keep the other in step.
     */
    private String amountText;
    private String imageUrl;
    private double amount;
    /**
     * Both inclusion flags default to false and are independent; setting one leaves the other
     * unchanged.
     */
    private boolean includedStockFilter;
    private boolean included;
    private boolean displayFraction;

    /**
     * Equal when ids match and the classes are exactly the same. For example, id 5 named "salt"
     * equals id 5 named "sugar", but a subclass instance never equals this class because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecipeIngredientModel that = (RecipeIngredientModel) o;
        return id == that.id;
    }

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

    /**
     * Hashes id alone, so it matches equals. Changing id while the object sits in a HashSet or
     * serves as a HashMap key leaves it filed under the old hash, and lookups then miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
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
