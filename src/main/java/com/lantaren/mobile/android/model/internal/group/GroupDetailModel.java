/*
 * Holds a group id and member list; setUsers stores the given list reference, so later edits to
 * that list show here.
 */
package com.lantaren.mobile.android.model.internal.group;

import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;

import java.util.List;

public class GroupDetailModel {

    private int id;

    private List<UserPreviewModel> users;

    public void setId(int id) {
        this.id = id;
    }

    public void setUsers(List<UserPreviewModel> users) {
        this.users = users;
    }
}
