/*
 * Serializable timeline section with an id, a title, a stock flag and a list of recipe previews,
 * all set through setters.
 */
package com.lantaren.mobile.android.model.internal;

import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class TimelineModel implements Serializable {

    private static final long serialVersionUID = 5009963426547689349L;

    private int id;
    private String title;
    private boolean stock;
    /**
     * Starts as the empty fixed-size list from Arrays.asList(), so getRecipes() is non-null by
     * default but add() on it throws UnsupportedOperationException; setRecipes replaces the list
     * outright.
     */
    private List<RecipePreviewModel> recipes = Arrays.asList();

    public int getId() {
        return id;
    }

    public List<RecipePreviewModel> getRecipes() {
        return recipes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStock() {
        return stock;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRecipes(List<RecipePreviewModel> recipes) {
        this.recipes = recipes;
    }

    public void setStock(boolean stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
