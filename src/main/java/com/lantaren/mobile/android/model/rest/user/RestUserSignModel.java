/*
 * Read-only user record with email, id, language, privileges and an updatePassword flag, all
 * filled by Gson from the named keys.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestUserSignModel implements Serializable {

	private static final long serialVersionUID = 5858133608159601638L;

	@SerializedName(value = "email")
	@Expose
	private String email;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "lang")
	@Expose
	private String lang;

	@SerializedName(value = "privileges")
	@Expose
	private List<String> privileges;

	@SerializedName(value = "updatePassword")
	@Expose
	private boolean updatePassword;

	public String getEmail() {
		return email;
	}

	public int getId() {
		return id;
	}

	public String getLang() {
		return lang;
	}

	/**
	 * Returns the stored list itself, which is null when the answer had no privileges key; changes
	 * made through the returned list alter this object's list.
	 */
	public List<String> getPrivileges() {
		return privileges;
	}

	public boolean isUpdatePassword() {
		return updatePassword;
	}
}
