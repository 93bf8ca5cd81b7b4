/*
 * Carries the ingredient ids to add to a shopping list; the list starts null and is stored and
 * returned by reference.
 */
package com.lantaren.mobile.android.model.internal.shopping;

import java.util.List;

public class ShoppingListAddRequest {

    private List<Integer> ingredientIds;

    public List<Integer> getIngredientIds() {
        return ingredientIds;
    }

    public void setIngredientIds(List<Integer> ingredientIds) {
        this.ingredientIds = ingredientIds;
    }
}
