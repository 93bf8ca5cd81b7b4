/*
 * Callback that receives the selected time as a plain int.
 */
package com.lantaren.mobile.android.interfaces;

public interface ITimeSelectListener {

    void select(int time);

}
