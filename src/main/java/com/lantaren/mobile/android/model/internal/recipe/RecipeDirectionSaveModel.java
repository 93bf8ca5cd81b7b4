/*
 * Holds one recipe direction while it is being saved: text, duration, a cook flag, an order and
 * both an int id and a string key. It is serializable with a fixed UID, so its serialized form
 * stays readable while the fields stay compatible.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;

public class RecipeDirectionSaveModel implements Serializable {

    private static final long serialVersionUID = 403860684907595043L;

    private int id;

    /**
     * The string key lives beside the int id, and the class ties neither to the other.
     */
    private String key;

    private String direction;

    private int duration;

    private boolean cook;

    /**
     * Neither checked nor renumbered here, so any ordering of directions depends on callers
     * setting it.
     */
    private int order;

    public String getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getOrder() {
        return order;
    }

    public boolean isCook() {
        return cook;
    }

    public void setCook(boolean cook) {
        this.cook = cook;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
