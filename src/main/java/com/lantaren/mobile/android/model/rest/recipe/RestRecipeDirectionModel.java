/*
 * One cooking step inside a recipe's directions, filled by Gson from the annotated keys and
 * holding no logic. Its order field carries a position from the server, but nothing here sorts a
 * list by it, so display order depends on whoever reads the list.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestRecipeDirectionModel implements Serializable {

    private static final long serialVersionUID = 5396209250679858228L;

    /**
     * A missing cook key leaves false, the same as an explicit false.
     */
    @Expose
    @SerializedName("cook")
    private boolean cook;

    @Expose
    @SerializedName("direction")
    private String direction;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("order")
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

    public void setOrder(int order) {
        this.order = order;
    }
}
