/*
 * Callback pair that hands an untyped item either to a cancel handler or to a delete handler.
 */
package com.lantaren.mobile.android.interfaces;

public interface IDeleteClickListener {

    void onClickCancel(Object item);

    void onClickDelete(Object item);

}
