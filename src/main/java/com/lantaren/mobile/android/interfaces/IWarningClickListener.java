/*
 * Dialog-style callback pair with no arguments, one method for cancel and one for OK.
 */
package com.lantaren.mobile.android.interfaces;

public interface IWarningClickListener {

    void onCancel();

    void onOk();

}
