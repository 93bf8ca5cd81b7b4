/*
 * Mutable settings entry holding icon and text resource ids, a Class and a restart flag; unlike
 * AppMenuModel, every field also has a setter.
 */
package com.lantaren.mobile.android.model.internal;

public class AppSettingsModel {

    private int iconResourceId;
    private int textResourceId;
    private Class cls;
    /**
     * Only stores the flag; any restart is up to the code that reads isRestart().
     */
    private boolean restart;

    public AppSettingsModel(int iconResourceId, int textResourceId, Class cls, boolean restart) {
        this.iconResourceId = iconResourceId;
        this.textResourceId = textResourceId;
        this.cls = cls;
        this.restart = restart;
    }

    public Class getCls() {
        return cls;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public int getTextResourceId() {
        return textResourceId;
    }

    public boolean isRestart() {
        return restart;
    }

    public void setCls(Class cls) {
        this.cls = cls;
    }

    public void setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
    }

    public void setRestart(boolean restart) {
        this.restart = restart;
    }

    public void setTextResourceId(int textResourceId) {
        this.textResourceId = textResourceId;
    }
}
