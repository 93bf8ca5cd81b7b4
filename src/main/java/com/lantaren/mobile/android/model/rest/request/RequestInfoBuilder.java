/*
 * Collects request metadata through chained setters, each returning the same builder, and copies
 * it into a new RequestInfo in build.
 */
package com.lantaren.mobile.android.model.rest.request;

public class RequestInfoBuilder {

	private String deviceId;
	private String ip;
	private String lang;
	private String lat;
	private String lon;
	private String site;

	/**
	 * Each call creates a fresh RequestInfo from the current values, so the builder can be reused;
	 * unset fields are passed on as null.
	 */
	public RequestInfo build() {
		RequestInfo info = new RequestInfo();
		info.setLang(lang);
		info.setSite(site);
		info.setIp(ip);
		info.setLat(lat);
		info.setLon(lon);
		info.setDeviceId(deviceId);
		return info;
	}

	public RequestInfoBuilder deviceId(String deviceId) {
		this.deviceId = deviceId;
		return this;
	}

	public RequestInfoBuilder ip(String ip) {
		this.ip = ip;
		return this;
	}

	public RequestInfoBuilder lang(String lang) {
		this.lang = lang;
		return this;
	}

	public RequestInfoBuilder lat(String lat) {
		this.lat = lat;
		return this;
	}

	public RequestInfoBuilder lon(String lon) {
		this.lon = lon;
		return this;
	}

	public RequestInfoBuilder site(String site) {
		this.site = site;
		return this;
	}

}
