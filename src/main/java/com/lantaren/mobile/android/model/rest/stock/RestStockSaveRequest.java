/*
 * Carries the values for a stock save call: the ingredient, menu and unit ids and an amount,
 * serialised by Gson under the annotated keys.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestStockSaveRequest implements Serializable {

	private static final long serialVersionUID = 6739915935525754561L;

	@SerializedName(value = "amount")
	@Expose
	private double amount;

	@SerializedName(value = "ingredientId")
	@Expose
	private int ingredientId;

	/**
	 * Ids are plain ints, and Gson writes primitive fields whatever their value, so an id never
	 * set goes out as 0.
	 */
	@SerializedName(value = "menuId")
	@Expose
	private int menuId;

	@SerializedName(value = "unitId")
	@Expose
	private int unitId;

	public double getAmount() {
		return amount;
	}

	public int getIngredientId() {
		return ingredientId;
	}

	public int getMenuId() {
		return menuId;
	}

	public int getUnitId() {
		return unitId;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setIngredientId(int ingredientId) {
		this.ingredientId = ingredientId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

}
