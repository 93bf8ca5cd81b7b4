/*
 * Holds a shopping-list entry: its own id, the ingredient's id, a string for the ingredient, and
 * an image URL, each readable and writable.
 */
package com.lantaren.mobile.android.model.internal.shopping;

public class ShoppingIngredientModel {

    private int id;

    /**
     * Kept apart from ingredientId, and the class does not keep the two consistent.
     */
    private String ingredient;

    private String imageUrl;

    private int ingredientId;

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
}
