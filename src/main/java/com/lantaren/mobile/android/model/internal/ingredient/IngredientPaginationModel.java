/*
 * Holds one page of ingredient previews with its page index, page size and total pages, using the
 * same plain get/set shape as the category and recipe pages.
 */
package com.lantaren.mobile.android.model.internal.ingredient;

import java.util.Arrays;
import java.util.List;

public class IngredientPaginationModel {
    private int page;
    private int itemPerPage;
    private int totalPage;
    /**
     * The default is an empty fixed-size list, so getIngredients returns no null before it is set;
     * adding to that default throws UnsupportedOperationException.
     */
    private List<IngredientPreviewModel> ingredients = Arrays.asList();

    public List<IngredientPreviewModel> getIngredients() {
        return ingredients;
    }

    public int getItemPerPage() {
        return itemPerPage;
    }

    public int getPage() {
        return page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setIngredients(List<IngredientPreviewModel> ingredients) {
        this.ingredients = ingredients;
    }

    public void setItemPerPage(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
