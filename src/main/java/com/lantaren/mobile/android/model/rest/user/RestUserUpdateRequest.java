/*
 * Carries profile changes: a full name and a password, each paired with a changed flag, plus an
 * imageChanged flag and the user id.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestUserUpdateRequest implements Serializable {

	private static final long serialVersionUID = -5001039206998035781L;

	@SerializedName(value = "fullName")
	@Expose
	private String fullName;

	/**
	 * Defaults to false and is not set by setFullName, so a name set without this flag goes out
	 * with the flag false.
	 */
	@SerializedName(value = "fullNameChanged")
	@Expose
	private boolean fullNameChanged;

	@SerializedName(value = "id")
	@Expose
	private int id;

	/**
	 * Only the flag is held here; the class has no field for image data.
	 */
	@SerializedName(value = "imageChanged")
	@Expose
	private boolean imageChanged;

	@SerializedName(value = "password")
	@Expose
	private String password;

	/**
	 * Paired with password the same way as fullName; the password string is serialised whatever
	 * this flag holds.
	 */
	@SerializedName(value = "passwordChanged")
	@Expose
	private boolean passwordChanged;

	public String getFullName() {
		return fullName;
	}

	public int getId() {
		return id;
	}

	public String getPassword() {
		return password;
	}

	public boolean isFullNameChanged() {
		return fullNameChanged;
	}

	public boolean isImageChanged() {
		return imageChanged;
	}

	public boolean isPasswordChanged() {
		return passwordChanged;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setFullNameChanged(boolean fullNameChanged) {
		this.fullNameChanged = fullNameChanged;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageChanged(boolean imageChanged) {
		this.imageChanged = imageChanged;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPasswordChanged(boolean passwordChanged) {
		this.passwordChanged = passwordChanged;
	}

}
