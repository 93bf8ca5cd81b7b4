/*
 * Holds the JSON form of a group membership request, read by Gson into private fields. It offers
 * getters only, and its creator is nested as a RestUserPreviewModel.
 */
package com.lantaren.mobile.android.model.rest.group;

import com.lantaren.mobile.android.model.rest.user.RestUserPreviewModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestGroupMemberRequestPreviewModel implements Serializable {

    private static final long serialVersionUID = -2826549161320127265L;

    /**
     * Parsed from a nested JSON object; if the key is absent Gson leaves it null, so callers of
     * getCreator must handle null.
     */
    @Expose
    @SerializedName("creator")
    private RestUserPreviewModel creator;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("groupId")
    private int groupId;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("type")
    private int type;

    public RestUserPreviewModel getCreator() {
        return creator;
    }

    public String getEmail() {
        return email;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
