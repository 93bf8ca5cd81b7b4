/*
 * Carries settings changes with the same fields as RestSettingsDetailModel plus a languageChanged
 * flag. It has no Gson annotations, so Gson maps its keys from the Java field names.
 */
package com.lantaren.mobile.android.model.rest.user;

import java.io.Serializable;

public class RestSettingsUpdateRequest implements Serializable {

	private static final long serialVersionUID = 2142184299754920676L;

	private boolean addShoppingListWhenDecrease;
	private int id;
	/**
	 * Defaults to false and is independent of languageId; setting a new languageId alone leaves
	 * this false.
	 */
	private boolean languageChanged;
	private int languageId;
	private boolean mailNotification;
	private boolean newRecipeNotification;
	/**
	 * Same default of 80 as the detail model, so a request built without setRecipeMatchRate
	 * carries 80 rather than 0.
	 */
	private int recipeMatchRate = 80;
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

	public boolean isLanguageChanged() {
		return languageChanged;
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

	public void setLanguageChanged(boolean languageChanged) {
		this.languageChanged = languageChanged;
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
