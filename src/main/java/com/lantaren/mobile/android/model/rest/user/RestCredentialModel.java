/*
 * Read-only answer holding a token and its expiresIn value as the server sends them; nothing here
 * turns expiresIn into a time or checks it.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestCredentialModel implements Serializable {

	private static final long serialVersionUID = -3375117755872990259L;

	@SerializedName(value = "expiresIn")
	@Expose
	private int expiresIn;

	@SerializedName(value = "token")
	@Expose
	private String token;

	public int getExpiresIn() {
		return expiresIn;
	}

	public String getToken() {
		return token;
	}
}
