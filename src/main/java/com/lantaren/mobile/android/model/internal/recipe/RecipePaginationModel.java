/*
 * Holds one page of recipe previews with its page index, page size and total pages. It is a
 * mutable holder with no checks between the numbers, so page can exceed totalPage.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.util.Arrays;
import java.util.List;

public class RecipePaginationModel {
    private int page;
    private int itemPerPage;
    private int totalPage;
    /**
     * The empty Arrays.asList() default keeps getRecipes non-null until it is set, but it is
     * fixed-size, so adding to it throws.
     */
    private List<RecipePreviewModel> recipes = Arrays.asList();

    public int getItemPerPage() {
        return itemPerPage;
    }

    public int getPage() {
        return page;
    }

    public List<RecipePreviewModel> getRecipes() {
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

    public void setRecipes(List<RecipePreviewModel> recipes) {
        this.recipes = recipes;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
