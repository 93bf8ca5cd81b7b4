/*
 * Carries a user's settings: a record id, a language id, three notification switches, the
 * shopping-list-on-decrease switch and a recipe match rate. It is a plain mutable bean. Each
 * getter returns its field and each setter overwrites it without checks, so negative ids or rates
 * outside 0 to 100 are stored unchanged.
 */
package com.lantaren.mobile.android.model.internal.setting;

public class SettingsDetailModel{

    private static final long serialVersionUID = -6029086957755634074L;

    private int id;

    private int languageId;

    private boolean addShoppingListWhenDecrease;

    private boolean mailNotification;

    private boolean newRecipeNotification;

    private boolean recipeSuggestionNotification;

    /**
     * Starts at 80 rather than Java's default 0, so an object built without calling
     * setRecipeMatchRate reports 80. SettingsUpdateRequest uses the same starting value.
     */
    private int recipeMatchRate = 80;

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
