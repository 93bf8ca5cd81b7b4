/*
 * Holds a full user profile: id, e-mail, full name, image URL, the recipe, follower and following
 * counts, and a following flag. Unlike UserPreviewModel it keeps default identity equality, so two
 * instances with the same id are not equal. A fixed serialVersionUID keeps its serialized form
 * stable while fields stay compatible.
 */
package com.lantaren.mobile.android.model.internal.user;

import java.io.Serializable;

public class UserDetailModel implements Serializable {

    private static final long serialVersionUID = 257080851125619808L;

    private int id;

    private String email;

    private String fullName;

    /**
     * The counts are plain ints set from outside; the class neither derives them nor rejects
     * negative values.
     */
    private int recipeCount;

    private int followerCount;

    private int followingCount;

    private String imageUrl;

    /**
     * Changing this flag does not touch followerCount, so a caller who toggles following must
     * adjust the counts itself.
     */
    private boolean following;

    public String getEmail() {
        return email;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowing(boolean following) {
        this.following = following;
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
}
