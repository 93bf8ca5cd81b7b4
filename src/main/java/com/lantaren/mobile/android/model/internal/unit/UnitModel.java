/*
 * Holds a measurement unit's id, name and shortcut. It must be Serializable because
 * RecipeIngredientSaveModel and IngredientPreviewModel serialize lists of it.
 */
package com.lantaren.mobile.android.model.internal.unit;

import java.io.Serializable;

public class UnitModel implements Serializable {

    private static final long serialVersionUID = -4129177813487788924L;

    private int id;

    private String name;

    /**
     * Can be set but has no getter in this class.
     */
    private String shortcut;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }
}
