/*
 * Describes one stocked ingredient: its amount both as a number and as display text, the chosen
 * unit by id, name and shortcut, and the units offered for it. Gson fills every field from the key
 * given in its @SerializedName, and the class adds no behaviour.
 */
package com.lantaren.mobile.android.model.rest.stock;

import com.lantaren.mobile.android.model.rest.unit.RestUnitModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestStockPreviewModel implements Serializable {

	private static final long serialVersionUID = -6454317999236236562L;

	/**
	 * Numeric quantity, stored as a double so fractional amounts are kept.
	 */
	@SerializedName(value = "amount")
	@Expose
	private double amount;

	/**
	 * A separate string from the server; setAmount does not update it, so the two stay consistent
	 * only if both are set.
	 */
	@SerializedName(value = "amountText")
	@Expose
	private String amountText;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "imageUrl")
	@Expose
	private String imageUrl;

	@SerializedName(value = "ingredient")
	@Expose
	private String ingredient;

	@SerializedName(value = "ingredientId")
	@Expose
	private int ingredientId;

	@SerializedName(value = "unit")
	@Expose
	private String unit;

	/**
	 * Identifies the selected unit; unit and unitShortcut are its labels and are not derived from
	 * it here.
	 */
	@SerializedName(value = "unitId")
	@Expose
	private int unitId;

	@SerializedName(value = "unitShortcut")
	@Expose
	private String unitShortcut;

	/**
	 * No initializer, so unlike the list fields of the other models this is null when unset or
	 * absent from the JSON.
	 */
	@SerializedName(value = "units")
	@Expose
	private List<RestUnitModel> units;

	public double getAmount() {
		return amount;
	}

	public String getAmountText() {
		return amountText;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIngredient() {
		return ingredient;
	}

	public int getIngredientId() {
		return ingredientId;
	}

	public String getUnit() {
		return unit;
	}

	public int getUnitId() {
		return unitId;
	}

	public String getUnitShortcut() {
		return unitShortcut;
	}

	public List<RestUnitModel> getUnits() {
		return units;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAmountText(String amountText) {
		this.amountText = amountText;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIngredient(String ingredient) {
		this.ingredient = ingredient;
	}

	public void setIngredientId(int ingredientId) {
		this.ingredientId = ingredientId;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public void setUnitShortcut(String unitShortcut) {
		this.unitShortcut = unitShortcut;
	}

	public void setUnits(List<RestUnitModel> units) {
		this.units = units;
	}

}
