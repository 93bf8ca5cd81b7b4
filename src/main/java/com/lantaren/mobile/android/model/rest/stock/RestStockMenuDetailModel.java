/*
 * Holds one stock menu with its id, title and list of stock items, filled from JSON by Gson.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class RestStockMenuDetailModel implements Serializable {

	private static final long serialVersionUID = 2345780287457646114L;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "title")
	@Expose
	private String title;

	/**
	 * Starts as an empty fixed-size list, so getStocks on a new object never returns null; calling
	 * add on it throws UnsupportedOperationException, so a list is swapped in through setStocks
	 * instead.
	 */
	@SerializedName(value = "stocks")
	@Expose
	private List<RestStockPreviewModel> stocks = Arrays.asList(new RestStockPreviewModel[0]);

	public int getId() {
		return id;
	}

	public List<RestStockPreviewModel> getStocks() {
		return stocks;
	}

	public String getTitle() {
		return title;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStocks(List<RestStockPreviewModel> stocks) {
		this.stocks = stocks;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
