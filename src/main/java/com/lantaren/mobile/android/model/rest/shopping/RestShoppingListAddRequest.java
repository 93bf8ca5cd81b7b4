/*
 * Request body listing the ids of the ingredients to add to the shopping list.
 */
package com.lantaren.mobile.android.model.rest.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestShoppingListAddRequest implements Serializable {

	private static final long serialVersionUID = 8350919781339591523L;

	@SerializedName(value = "ingredientIds")
	@Expose
	private List<Integer> ingredientIds;

	/**
	 * Keeps the caller's list itself, so changes made to that list before serialization reach the
	 * request.
	 */
	public void setIngredientIds(List<Integer> ingredientIds) {
		this.ingredientIds = ingredientIds;
	}
}
