/*
 * Holds one page of ingredient previews together with its paging counters.
 */
package com.lantaren.mobile.android.model.rest.ingredient;

import java.io.Serializable;
import java.util.List;

public class RestIngredientPaginationModel implements Serializable {

    private static final long serialVersionUID = 8872033247143436776L;

    private List<RestIngredientPreviewModel> ingredients;

    private int itemPerPage;

    private int page;

    private int totalPage;

    public List<RestIngredientPreviewModel> getIngredients() {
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

    public void setIngredients(List<RestIngredientPreviewModel> ingredients) {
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
