/*
 * Holds a token and its expiry Date, filled only by setters; the Date is kept as passed, so it is
 * shared with the caller.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.util.Date;

public class CredentialModel {

    private String token;

    private Date expiresAt;

    public void setExpiresAt(Date expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
