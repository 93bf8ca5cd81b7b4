/*
 * Holds application data from the server: a package name, a market URL, a minimum version string
 * and a force-update flag.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestApplicationModel implements Serializable {

	/**
	 * A fixed id keeps Java-serialised instances readable across compatible field changes;
	 * changing it makes older streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1745983530051660793L;

	@SerializedName(value = "appPackageName")
	@Expose
	private String appPackageName;

	/**
	 * A primitive, so it reads false when the key is missing from the JSON.
	 */
	@SerializedName(value = "forceUpdate")
	@Expose
	private boolean forceUpdate;

	@SerializedName(value = "marketUrl")
	@Expose
	private String marketUrl;

	/**
	 * Kept as the raw string; nothing in this class parses or compares it.
	 */
	@SerializedName(value = "minVersion")
	@Expose
	private String minVersion;

	public String getAppPackageName() {
		return appPackageName;
	}

	public String getMarketUrl() {
		return marketUrl;
	}

	public String getMinVersion() {
		return minVersion;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setMarketUrl(String marketUrl) {
		this.marketUrl = marketUrl;
	}

	public void setMinVersion(String minVersion) {
		this.minVersion = minVersion;
	}
}
