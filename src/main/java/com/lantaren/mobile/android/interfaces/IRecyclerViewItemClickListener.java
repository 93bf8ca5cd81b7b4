/*
 * Click and long-click callbacks for a RecyclerView item, each given the item's View and its
 * position.
 */
package com.lantaren.mobile.android.interfaces;

import android.view.View;

public interface IRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
