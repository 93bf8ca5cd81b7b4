/*
 * One page of recipe previews with its paging numbers, read by Gson from the annotated keys. Its
 * counter is totalPage, whereas the category page model uses pageCount, so shared paging code must
 * read each one through its own getter.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestRecipePaginationModel implements Serializable {

    private static final long serialVersionUID = 6114679269651721729L;

    @Expose
    @SerializedName("itemPerPage")
    private int itemPerPage;

    @Expose
    @SerializedName("page")
    private int page;

    /**
     * Null when the key is missing; an empty page arrives as an empty list only if the server
     * sends one.
     */
    @Expose
    @SerializedName("recipes")
    private List<RestRecipePreviewModel> recipes;

    @Expose
    @SerializedName("totalPage")
    private int totalPage;

    public int getItemPerPage() {
        return itemPerPage;
    }

    public int getPage() {
        return page;
    }

    public List<RestRecipePreviewModel> getRecipes() {
        return recipes;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setItemPerPage(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRecipes(List<RestRecipePreviewModel> recipes) {
        this.recipes = recipes;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
