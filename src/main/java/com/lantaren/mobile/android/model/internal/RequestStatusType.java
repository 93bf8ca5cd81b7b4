/*
 * Int constants for a request's status: approved, rejected or waiting.
 */
package com.lantaren.mobile.android.model.internal;

public class RequestStatusType {

    public final static int APPROVED = 1;
    public final static int REJECTED = 2;
    public final static int WAITING = 3;
}
