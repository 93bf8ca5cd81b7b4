/*
 * Read-only unit as the server sends it, with an id, a name and a shortcut filled by Gson from the
 * named keys; absent keys leave the strings null and the id 0.
 */
package com.lantaren.mobile.android.model.rest.unit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestUnitModel implements Serializable {

    private static final long serialVersionUID = -7973432611651665354L;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("shortcut")
    private String shortcut;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortcut() {
        return shortcut;
    }
}
