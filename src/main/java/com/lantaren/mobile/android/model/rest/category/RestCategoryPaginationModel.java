/*
 * Holds one page of category previews as the server sends it, with Gson binding each field to the
 * JSON key in its annotation. The list and the three counters are independent: nothing here checks
 * that the list size fits itemPerPage or that page lies within pageCount.
 */
package com.lantaren.mobile.android.model.rest.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestCategoryPaginationModel implements Serializable {

    private static final long serialVersionUID = 8166823484059792096L;

    /**
     * Stays null if the JSON has no categories key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("categories")
    private List<RestCategoryPreviewModel> categories;

    @Expose
    @SerializedName("itemPerPage")
    private int itemPerPage;

    @Expose
    @SerializedName("page")
    private int page;

    @Expose
    @SerializedName("pageCount")
    private int pageCount;

    public List<RestCategoryPreviewModel> getCategories() {
        return categories;
    }

    public int getItemPerPage() {
        return itemPerPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setCategories(List<RestCategoryPreviewModel> categories) {
        this.categories = categories;
    }

    public void setItemPerPage(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
