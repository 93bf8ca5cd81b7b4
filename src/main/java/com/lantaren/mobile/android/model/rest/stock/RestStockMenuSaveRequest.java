/*
 * Request body carrying only the name of a stock menu to create; the name is set through its
 * setter and never read back here.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestStockMenuSaveRequest implements Serializable {

	private static final long serialVersionUID = -5723382763005546148L;

	@SerializedName(value = "name")
	@Expose
	private String name;

	public void setName(String name) {
		this.name = name;
	}
}
