/*
 * Client details sent with a request, filled through setters only and never read back here.
 */
package com.lantaren.mobile.android.model.rest.request;

import java.io.Serializable;

public class RequestInfo implements Serializable {

	private static final long serialVersionUID = -343635213144355059L;

	private String deviceId;

	private String ip;

	private String lang;

	/**
	 * Latitude and longitude travel as text, so callers format the numbers themselves; no parsing
	 * or range check happens in this class.
	 */
	private String lat;

	private String lon;

	private String site;

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setSite(String site) {
		this.site = site;
	}
}
