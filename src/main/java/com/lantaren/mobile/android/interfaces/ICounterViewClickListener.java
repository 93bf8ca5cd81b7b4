/*
 * Callback that reports a click on a counter view and passes that counter's type string.
 */
package com.lantaren.mobile.android.interfaces;

public interface ICounterViewClickListener {

    void onClick(String type);

}
