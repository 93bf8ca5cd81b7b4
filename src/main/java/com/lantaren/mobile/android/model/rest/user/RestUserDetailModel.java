/*
 * Holds a user's profile as returned by the server: email, full name, id, image URL, follower and
 * following counts, recipe count and a following flag. Gson fills each field from its
 * @SerializedName key, and no value is computed here.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestUserDetailModel implements Serializable {

	private static final long serialVersionUID = 2514563221328875817L;

	@SerializedName(value = "email")
	@Expose
	private String email;

	/**
	 * Counts come straight from the JSON and are not updated when following changes through
	 * setFollowing.
	 */
	@SerializedName(value = "followerCount")
	@Expose
	private int followerCount;

	/**
	 * A primitive boolean, so a response without this key reads as false.
	 */
	@SerializedName(value = "following")
	@Expose
	private boolean following;

	@SerializedName(value = "followingCount")
	@Expose
	private int followingCount;

	@SerializedName(value = "fullName")
	@Expose
	private String fullName;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "imageUrl")
	@Expose
	private String imageUrl;

	@SerializedName(value = "recipeCount")
	@Expose
	private int recipeCount;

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
