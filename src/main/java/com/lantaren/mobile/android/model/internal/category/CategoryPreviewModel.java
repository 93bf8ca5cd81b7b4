/*
 * Holds a category preview: id, name, image URL and the two flags categoryView and recipeView.
 * Identity rests on the id alone, so equality, hashing and collection lookups ignore every other
 * field.
 */
package com.lantaren.mobile.android.model.internal.category;

import java.io.Serializable;

public class CategoryPreviewModel implements Serializable {

    private static final long serialVersionUID = 4003354055133223881L;

    private int id;

    private String name;

    private String imageUrl;

    private boolean categoryView;

    private boolean recipeView;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isCategoryView() {
        return categoryView;
    }

    public boolean isRecipeView() {
        return recipeView;
    }

    public void setCategoryView(boolean categoryView) {
        this.categoryView = categoryView;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecipeView(boolean recipeView) {
        this.recipeView = recipeView;
    }

    @Override
    public boolean equals(Object o) {
        // Instances with id 12 but different names are equal. Since hashCode returns the id, they
        // collapse to one entry in a HashSet; changing the id of an instance already in a hashed
        // collection makes it unfindable there.
        return o instanceof CategoryPreviewModel && ((CategoryPreviewModel) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
