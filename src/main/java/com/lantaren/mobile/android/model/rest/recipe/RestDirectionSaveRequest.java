/*
 * Request body for saving one recipe direction, filled only through setters; nothing in the class
 * reads the fields back, and without @SerializedName each field goes out under its Java name.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import java.io.Serializable;

public class RestDirectionSaveRequest implements Serializable {

    private static final long serialVersionUID = -5668528696384351206L;

    private boolean cook;

    private String direction;

    private int duration;

    private int order;

    public void setCook(boolean cook) {
        this.cook = cook;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
