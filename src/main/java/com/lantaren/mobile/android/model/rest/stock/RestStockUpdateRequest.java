/*
 * Carries a change to an existing stock entry, addressed by id, with an amount and a unit.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestStockUpdateRequest implements Serializable {

	private static final long serialVersionUID = -8183908989657181145L;

	@SerializedName(value = "amount")
	@Expose
	private double amount;

	@SerializedName(value = "id")
	@Expose
	private int id;

	/**
	 * Defaults to false and is not derived from unitId; both are sent independently, so a unit
	 * change shows up here only if the caller sets this flag.
	 */
	@SerializedName(value = "unitChanged")
	@Expose
	private boolean unitChanged;

	@SerializedName(value = "unitId")
	@Expose
	private int unitId;

	public double getAmount() {
		return amount;
	}

	public int getId() {
		return id;
	}

	public int getUnitId() {
		return unitId;
	}

	public boolean isUnitChanged() {
		return unitChanged;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUnitChanged(boolean unitChanged) {
		this.unitChanged = unitChanged;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

}
