/*
 * Holds one shopping-list ingredient as mapped by Gson, with plain getters and setters and no
 * logic.
 */
package com.lantaren.mobile.android.model.rest.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestShoppingIngredientModel implements Serializable {

	private static final long serialVersionUID = -7437511780217623871L;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "imageUrl")
	@Expose
	private String imageUrl;

	@SerializedName(value = "ingredient")
	@Expose
	private String ingredient;

	/**
	 * Kept apart from id; int fields missing from the JSON stay 0.
	 */
	@SerializedName(value = "ingredientId")
	@Expose
	private int ingredientId;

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

}
