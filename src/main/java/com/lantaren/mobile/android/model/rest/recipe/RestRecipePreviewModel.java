/*
 * Read-only recipe preview as the server sends it. Gson fills each private field from the JSON key
 * named in its @SerializedName, and the getters hand those values out unchanged. @Expose keeps
 * every field in when Gson is set to use only exposed fields. A key missing from the answer leaves
 * its string null and its number 0 or false, so callers can't tell a missing value from a real
 * zero.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestRecipePreviewModel implements Serializable {

    private static final long serialVersionUID = -2864668537061224266L;

    @Expose
    @SerializedName("active")
    private boolean active;

    @Expose
    @SerializedName("calorie")
    private int calorie;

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
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * An int code kept apart from the active flag; nothing here relates the two or gives the code
     * a meaning.
     */
    @Expose
    @SerializedName("status")
    private int status;

    public int getCalorie() {
        return calorie;
    }

    public String getCreator() {
        return creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getCreatorImageUrl() {
        return creatorImageUrl;
    }

    public int getDuration() {
        return duration;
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

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }
}
