/*
 * Detail of a group as received from the server: its numeric id and the list of member previews,
 * mapped by Gson from the id and users keys.
 */
package com.lantaren.mobile.android.model.rest.group;

import com.lantaren.mobile.android.model.rest.user.RestUserPreviewModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestGroupDetailModel implements Serializable {

    private static final long serialVersionUID = -6362452629073122661L;

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * Null when the key is missing; the setter stores the given list reference without copying it.
     */
    @Expose
    @SerializedName("users")
    private List<RestUserPreviewModel> users;

    public int getId() {
        return id;
    }

    public List<RestUserPreviewModel> getUsers() {
        return users;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUsers(List<RestUserPreviewModel> users) {
        this.users = users;
    }
}
