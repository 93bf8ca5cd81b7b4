/*
 * Read-only recipe summary filled by Gson from the JSON keys named in @SerializedName, with
 * getters only; absent keys leave strings null and numbers 0. It shares the creator, id, image and
 * name keys with the preview model, but carries rating data instead of duration, calorie and
 * status.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestRecipeSummaryModel implements Serializable {

    private static final long serialVersionUID = -2717648307333184601L;

    @Expose
    @SerializedName("creator")
    private String creator;

    @Expose
    @SerializedName("creatorId")
    private int creatorId;

    @Expose
    @SerializedName("creatorImageUrl")
    private String creatorImageUrl;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("rateCount")
    private int rateCount;

    @Expose
    @SerializedName("star")
    private int star;

    /**
     * totalStar is a double while star is an int, so they are separate values from the server;
     * nothing here derives one from the other or from rateCount.
     */
    @Expose
    @SerializedName("totalStar")
    private double totalStar;

    public String getCreator() {
        return creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getCreatorImageUrl() {
        return creatorImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getStar() {
        return star;
    }

    public double getTotalStar() {
        return totalStar;
    }
}
