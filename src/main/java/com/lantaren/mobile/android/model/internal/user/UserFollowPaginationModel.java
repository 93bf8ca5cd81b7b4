/*
 * Holds one page of a follow list: the page number, items per page, total page count and the users
 * on that page. The three numbers are stored as given and never checked against each other or
 * against the list size.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class UserFollowPaginationModel implements Serializable {

    private static final long serialVersionUID = -503837629812647102L;

    private int itemPerPage;

    private int page;

    private int pageCount;

    private List<UserPreviewModel> users;

    public int getItemPerPage() {
        return itemPerPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<UserPreviewModel> getUsers() {
        return users;
    }

    public void setItemPerPage(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setUsers(List<UserPreviewModel> users) {
        this.users = users;
    }

    public UserFollowPaginationModel() {
        // Starts empty, not null, so getUsers can be looped over before data arrives.
        // Arrays.asList() with no arguments is fixed-size, so replace the list with setUsers
        // rather than adding to it.
        this.users = Arrays.asList();
    }

}
