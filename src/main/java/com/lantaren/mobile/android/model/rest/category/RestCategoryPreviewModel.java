/*
 * Holds the JSON form of a category preview, which Gson fills into private fields without setters;
 * its fields match CategoryPreviewModel's. Unlike that class it keeps default identity equality.
 */
package com.lantaren.mobile.android.model.rest.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestCategoryPreviewModel implements Serializable {

    private static final long serialVersionUID = -7875559893423943901L;

    @Expose
    @SerializedName("categoryView")
    private boolean categoryView;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("recipeView")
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
}
