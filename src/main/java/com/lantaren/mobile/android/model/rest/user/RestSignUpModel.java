/*
 * Sign-up request body with five keys, filled field by field through setters and never read back
 * here. A field whose setter isn't called stays null. Gson leaves null fields out of the JSON
 * unless serializeNulls is set, so the server then finds that key missing rather than empty.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestSignUpModel implements Serializable {

	private static final long serialVersionUID = 865222529906059945L;

	@SerializedName(value = "deviceLang")
	@Expose
	private String deviceLang;

	@SerializedName(value = "email")
	@Expose
	private String email;

	@SerializedName(value = "fullName")
	@Expose
	private String fullName;

	@SerializedName(value = "password")
	@Expose
	private String password;

	@SerializedName(value = "username")
	@Expose
	private String username;

	public void setDeviceLang(String deviceLang) {
		this.deviceLang = deviceLang;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
