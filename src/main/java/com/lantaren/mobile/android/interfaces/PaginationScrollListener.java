/*
 * Scroll listener that asks a subclass to load the next page once the last item of a
 * RecyclerView's LinearLayoutManager comes into view. Subclasses report whether a load is in
 * progress and whether the last page has been reached, and onScrolled checks both before it calls
 * loadNextPage.
 */
package com.lantaren.mobile.android.interfaces;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    private LinearLayoutManager layoutManager;
    private int pageSize;

    public PaginationScrollListener(LinearLayoutManager layoutManager, final int pageSize) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
    }

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    protected abstract void loadNextPage();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();


        if (!isLoading() && !isLastPage()) {
            // For example, with pageSize 20, 20 items loaded, first visible position 15 and 5
            // visible items, 15+5 >= 20 triggers a load; a list shorter than pageSize never
            // triggers one, and position -1 (nothing laid out) is skipped.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= pageSize) {
                loadNextPage();
            }
        }
    }

}
