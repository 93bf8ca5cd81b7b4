/*
 * Holds a sign-up request carrying e-mail, password, full name and device language, each set
 * through its own setter and read by a getter.
 */
package com.lantaren.mobile.android.model.internal.user;

public class UserSaveRequest {

    private String email;

    private String password;

    private String fullName;

    /**
     * Stored exactly as given; the class does not read the device locale itself.
     */
    private String deviceLang;

    public String getDeviceLang() {
        return deviceLang;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public void setDeviceLang(String deviceLang) {
        this.deviceLang = deviceLang;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sign-up takes no separate username: the e-mail is the one that signs in later.
     */
    public String getUsername() {
        return email;
    }
}
