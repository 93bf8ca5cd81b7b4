/*
 * Holds a request about one recipe: its id, an int star value, a flag saying whether a rating was
 * given, and a flag asking for stock reduction.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;

public class RecipeSummaryRequest implements Serializable {

    /**
     * A pinned serialVersionUID keeps serialized requests readable across builds.
     */
    private static final long serialVersionUID = -7413811986720790845L;

    private int recipeId;
    /**
     * This class does not tie star to stared, so star can hold a nonzero value while stared is
     * false.
     */
    private int star;
    private boolean stared;
    /**
     * Defaults to false, so stock is reduced only when setReduceStock(true) was called.
     */
    private boolean reduceStock;

    public int getRecipeId() {
        return recipeId;
    }

    public int getStar() {
        return star;
    }

    public boolean isReduceStock() {
        return reduceStock;
    }

    public boolean isStared() {
        return stared;
    }

    public void setRecipeId(int recipeId) {
        this.recipeId = recipeId;
    }

    public void setReduceStock(boolean reduceStock) {
        this.reduceStock = reduceStock;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setStared(boolean stared) {
        this.stared = stared;
    }

}
