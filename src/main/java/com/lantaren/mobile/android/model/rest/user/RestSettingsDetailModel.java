/*
 * Holds a user's settings as read from the server: a language id, several notification switches, a
 * shopping-list option and a recipe match rate. Gson maps each field through its @SerializedName
 * key. RestSettingsUpdateRequest mirrors these fields and adds a languageChanged flag.
 */
package com.lantaren.mobile.android.model.rest.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestSettingsDetailModel implements Serializable {

	/**
	 * A fixed id keeps previously serialised instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -6565188008713419938L;

	@SerializedName(value = "addShoppingListWhenDecrease")
	@Expose
	private boolean addShoppingListWhenDecrease;

	@SerializedName(value = "id")
	@Expose
	private int id;

	@SerializedName(value = "languageId")
	@Expose
	private int languageId;

	@SerializedName(value = "mailNotification")
	@Expose
	private boolean mailNotification;

	@SerializedName(value = "newRecipeNotification")
	@Expose
	private boolean newRecipeNotification;

	/**
	 * Starts at 80, so a model created with new, or built by Gson through the no-arg constructor
	 * from JSON without this key, reports 80 instead of 0; the setter checks no range.
	 */
	@SerializedName(value = "recipeMatchRate")
	@Expose
	private int recipeMatchRate = 80;

	@SerializedName(value = "recipeSuggestionNotification")
	@Expose
	private boolean recipeSuggestionNotification;

	public int getId() {
		return id;
	}

	public int getLanguageId() {
		return languageId;
	}

	public int getRecipeMatchRate() {
		return recipeMatchRate;
	}

	public boolean isAddShoppingListWhenDecrease() {
		return addShoppingListWhenDecrease;
	}

	public boolean isMailNotification() {
		return mailNotification;
	}

	public boolean isNewRecipeNotification() {
		return newRecipeNotification;
	}

	public boolean isRecipeSuggestionNotification() {
		return recipeSuggestionNotification;
	}

	public void setAddShoppingListWhenDecrease(boolean addShoppingListWhenDecrease) {
		this.addShoppingListWhenDecrease = addShoppingListWhenDecrease;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public void setMailNotification(boolean mailNotification) {
		this.mailNotification = mailNotification;
	}

	public void setNewRecipeNotification(boolean newRecipeNotification) {
		this.newRecipeNotification = newRecipeNotification;
	}

	public void setRecipeMatchRate(int recipeMatchRate) {
		this.recipeMatchRate = recipeMatchRate;
	}

	public void setRecipeSuggestionNotification(boolean recipeSuggestionNotification) {
		this.recipeSuggestionNotification = recipeSuggestionNotification;
	}

}
