/*
 * Holds a shorter user form with the same fields as UserDetailModel minus the following flag. Only
 * id, full name and image URL can be read back. Its identity is the id alone.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.io.Serializable;

public class UserPreviewModel implements Serializable {

    private static final long serialVersionUID = 780950806655788134L;

    private int id;

    private String email;

    private String fullName;

    private int recipeCount;

    private int followerCount;

    private int followingCount;

    private String imageUrl;

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, and hashCode returns it: two users with id 5 and different e-mails
        // are equal, so List.contains or remove matches either one.
        return o instanceof UserPreviewModel && ((UserPreviewModel) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
