/*
 * Collects the settings a user edits for sending.
 * Internal2RestUserMapper.mapToRestSettingsUpdateRequest copies each of its eight fields, one for
 * one, into a RestSettingsUpdateRequest. It has the same fields as SettingsDetailModel plus the
 * languageChanged flag. Setters store values as given, and nothing checks ranges or ids.
 */
package com.lantaren.mobile.android.model.internal.shopping;

public class SettingsUpdateRequest {

    private boolean addShoppingListWhenDecrease;

    private boolean mailNotification;

    private boolean newRecipeNotification;

    private boolean recipeSuggestionNotification;

    private int id;

    private int languageId;

    /**
     * Independent of languageId: setLanguageId does not touch it, so a caller that changes the
     * language must set this flag itself. The mapper forwards both values exactly as they stand,
     * even if they disagree.
     */
    private boolean languageChanged;

    /**
     * Defaults to 80, the same starting value as in SettingsDetailModel, so a request built
     * without setting it still sends 80, not 0.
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
