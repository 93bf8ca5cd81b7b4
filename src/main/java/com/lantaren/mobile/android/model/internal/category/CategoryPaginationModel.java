/*
 * Holds one page of category previews along with its page index, page size and page count. Each
 * value is set and read through plain accessors that do no checks.
 */
package com.lantaren.mobile.android.model.internal.category;

import java.util.Arrays;
import java.util.List;

public class CategoryPaginationModel {
    private int page;
    private int itemPerPage;
    private int pageCount;
    /**
     * Starts as an empty fixed-size list from Arrays.asList(), so reading before setCategories
     * never returns null, but add or remove on this default throws UnsupportedOperationException.
     */
    private List<CategoryPreviewModel> categories = Arrays.asList();

    public List<CategoryPreviewModel> getCategories() {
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

    public void setCategories(List<CategoryPreviewModel> categories) {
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
