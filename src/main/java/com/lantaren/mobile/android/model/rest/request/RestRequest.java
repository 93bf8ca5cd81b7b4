/*
 * Pairs request metadata with a payload of any type in one Serializable request object.
 */
package com.lantaren.mobile.android.model.rest.request;

import java.io.Serializable;

public class RestRequest implements Serializable {

	private static final long serialVersionUID = 5019231767958902279L;

	private RequestInfo requestInfo;
	/**
	 * Typed as Object, so Java serialization of the whole request fails at runtime if the payload
	 * is not Serializable.
	 */
	private Object requestParams;

	public RestRequest(RequestInfo requestInfo, Object requestParams) {
		this.requestInfo = requestInfo;
		this.requestParams = requestParams;
	}

	public RequestInfo getRequestInfo() {
		return requestInfo;
	}

}
