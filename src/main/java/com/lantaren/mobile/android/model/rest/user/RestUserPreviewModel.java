/*
 * Read-only user preview filled by Gson from the named keys, with getters only. The three counts
 * are plain ints taken from the server as they come, so nothing here adds them up or checks them
 * against any list. A missing key leaves its count 0 and its text null.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestUserPreviewModel implements Serializable {

	private static final long serialVersionUID = -118597599741615092L;

	@SerializedName(value = "email")
	@Expose
	private String email;

	@SerializedName(value = "followerCount")
	@Expose
	private int followerCount;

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
}
