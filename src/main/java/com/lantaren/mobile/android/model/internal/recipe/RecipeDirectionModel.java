/*
 * Describes one step of a recipe: its text, duration, order position, a cook flag and a mutable
 * completed flag. It is Serializable, and that completed state travels with any serialized copy.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;

public class RecipeDirectionModel implements Serializable {

    /**
     * A pinned serialVersionUID keeps stored steps readable across builds while the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 3719909810775838002L;

    private String direction;
    private int duration;
    private int id;
    private boolean cook;
    /**
     * A position value only; the class does no sorting, so the order of a list and these values
     * can disagree.
     */
    private int order;
    /**
     * Starts false and changes only through setCompleted. Nothing links it to duration or cook.
     */
    private boolean completed;

    public String getDirection() {
        return direction;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isCook() {
        return cook;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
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

    public void setOrder(int order) {
        this.order = order;
    }

}
