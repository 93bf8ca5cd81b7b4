/*
 * Request body of username and password, set through setters only; its two JSON keys match the
 * text the tests store under AUTHORIZATION_MODEL as the saved sign-in.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestAuthorizationModel implements Serializable {

	private static final long serialVersionUID = 302898117572785604L;

	@SerializedName(value = "password")
	@Expose
	private String password;

	@SerializedName(value = "username")
	@Expose
	private String username;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
