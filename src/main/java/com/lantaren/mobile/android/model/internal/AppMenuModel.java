/*
 * Immutable menu entry that holds an icon resource id, a text resource id and a Class, all set
 * only through the constructor, since there are no setters.
 */
package com.lantaren.mobile.android.model.internal;

public class AppMenuModel {

    private int iconResourceId;
    private int textResourceId;
    private Class cls;

    public AppMenuModel(int iconResourceId, int textResourceId, Class cls) {
        this.iconResourceId = iconResourceId;
        this.textResourceId = textResourceId;
        this.cls = cls;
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
}
