/*
 * Callback pair that hands an untyped item either to an update handler or to a delete handler.
 */
package com.lantaren.mobile.android.interfaces;

public interface IUpdateDeleteClickListener {

    void onClickUpdate(Object item);

    void onClickDelete(Object item);

}
