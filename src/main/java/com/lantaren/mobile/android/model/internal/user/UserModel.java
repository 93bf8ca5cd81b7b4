/*
 * Holds a user's id, email, language code, privilege names and an updatePassword flag as a mutable
 * Serializable bean.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.io.Serializable;
import java.util.List;

public class UserModel implements Serializable {

    private int id;

    private String email;

    /**
     * Defaults to "en" so getLang returns a code even if setLang is never called; setLang(null)
     * still replaces it with null.
     */
    private String lang = "en";

    /**
     * Has no default: it stays null until setPrivileges is called, so callers must check before
     * iterating.
     */
    private List<String> privileges;

    private boolean updatePassword;

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public List<String> getPrivileges() {
        return privileges;
    }

    public boolean isUpdatePassword() {
        return updatePassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPrivileges(List<String> privileges) {
        this.privileges = privileges;
    }

    public void setUpdatePassword(boolean updatePassword) {
        this.updatePassword = updatePassword;
    }

}
