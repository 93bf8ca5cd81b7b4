/*
 * Callbacks from a recipe detail row, each given the row's View and its position; the status
 * callback also carries the new boolean state.
 */
package com.lantaren.mobile.android.interfaces;

import android.view.View;

public interface IRecipeDetailItemClickListener {
    void onTimerClicked(View view, int position);
    void onStatusChanged(View view, int position, boolean status);
}
