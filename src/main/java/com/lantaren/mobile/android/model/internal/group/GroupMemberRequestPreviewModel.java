/*
 * Holds a group membership request: its id, group id, an e-mail, an int type and the creating
 * user. It is filled only through setters. The type is a raw int, and this class defines no
 * constants for it.
 */
package com.lantaren.mobile.android.model.internal.group;

import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;

public class GroupMemberRequestPreviewModel {

    private int id;

    private String email;

    private int groupId;

    private int type;

    private UserPreviewModel creator;

    public void setCreator(UserPreviewModel creator) {
        this.creator = creator;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
