/*
 * Request that carries, for one recipe id, an integer star value, a stared flag and a reduceStock
 * flag, serialized by Gson under the annotated keys.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestRecipeSummaryRequest implements Serializable {

    private static final long serialVersionUID = -8884399730074679415L;

    @Expose
    @SerializedName("recipeId")
    private int recipeId;

    @Expose
    @SerializedName("reduceStock")
    private boolean reduceStock;

    /**
     * star and stared are independent: a star of 0 with stared false and a star of 3 with stared
     * true are both possible, and nothing here keeps them consistent.
     */
    @Expose
    @SerializedName("star")
    private int star;

    @Expose
    @SerializedName("stared")
    private boolean stared;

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
