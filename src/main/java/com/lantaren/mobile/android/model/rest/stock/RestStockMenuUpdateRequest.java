/*
 * Request body renaming a stock menu: id picks the menu and name is the new name.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestStockMenuUpdateRequest implements Serializable {

	private static final long serialVersionUID = -6325516935381474275L;

	/**
	 * Stays 0 unless setId is called, and that 0 is sent like any other id.
	 */
	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "name")
	@Expose
	private String name;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
