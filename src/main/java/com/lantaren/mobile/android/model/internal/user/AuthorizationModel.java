/*
 * Holds login input: username, password and an autoLogin flag. It can be built empty and filled
 * through setters, or built from the username and password.
 */
package com.lantaren.mobile.android.model.internal.user;

public class AuthorizationModel {

    private String username;

    private String password;

    private boolean autoLogin;

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves every field null or false for the setters to fill.
     */
    public AuthorizationModel() {
    }

    /**
     * Leaves autoLogin false; it must be set separately.
     */
    public AuthorizationModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
