/*
 * Request body with an email and a password, both set through setters; a setter left uncalled
 * leaves its field null, which Gson leaves out of the JSON by default.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestForgetPasswordModel implements Serializable {

	private static final long serialVersionUID = -7084578997117342824L;

	@SerializedName(value = "email")
	@Expose
	private String email;

	@SerializedName(value = "password")
	@Expose
	private String password;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
