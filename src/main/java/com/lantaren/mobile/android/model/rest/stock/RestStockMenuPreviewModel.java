/*
 * Summarises a stock menu for listing with its id, name and an item count as sent by the server,
 * with no logic.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestStockMenuPreviewModel implements Serializable {

	private static final long serialVersionUID = 2154787864416340171L;

	@SerializedName(value = "id")
	@Expose
	private int id;

	/**
	 * Taken from the JSON as given; nothing here counts a list of stocks, so it is not tied to the
	 * size of a detail model's stocks.
	 */
	@SerializedName(value = "itemCount")
	@Expose
	private int itemCount;

	@SerializedName(value = "name")
	@Expose
	private String name;

	public int getId() {
		return id;
	}

	public int getItemCount() {
		return itemCount;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public void setName(String name) {
		this.name = name;
	}

}
