/*
 * Carries an edited recipe: the same fields as RestRecipeSaveRequest plus the recipe id and an
 * imageChanged flag. It has no Gson annotations and no logic. Callers fill it through setters, and
 * servingType starts at PERSON (1) unless it is set.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class RestRecipeUpdateRequest implements Serializable {

    private static final int PERSON = 1;

    private static final int PIECE = 2;

    private static final long serialVersionUID = 6605103982712474701L;

    private int defaultLangId;

    private List<RestDirectionSaveRequest> directions;

    private File file;

    /**
     * Id of the recipe being edited; left at 0 if never set.
     */
    private int id;

    /**
     * Stored apart from file: setting a file does not set this flag, which stays false unless
     * setImageChanged(true) is called.
     */
    private boolean imageChanged;

    /**
     * Uses the same ingredient and direction element types as the save request, so a list built
     * for saving can be passed here unchanged.
     */
    private List<RestRecipeIngredientSaveRequest> ingredients;

    private String name;

    private int servings;

    private int servingType = PERSON;

    public int getDefaultLangId() {
        return defaultLangId;
    }

    public List<RestDirectionSaveRequest> getDirections() {
        return directions;
    }

    public File getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public List<RestRecipeIngredientSaveRequest> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public int getServingType() {
        return servingType;
    }

    public int getServings() {
        return servings;
    }

    public boolean isImageChanged() {
        return imageChanged;
    }

    public void setDefaultLangId(int defaultLangId) {
        this.defaultLangId = defaultLangId;
    }

    public void setDirections(List<RestDirectionSaveRequest> directions) {
        this.directions = directions;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageChanged(boolean imageChanged) {
        this.imageChanged = imageChanged;
    }

    public void setIngredients(List<RestRecipeIngredientSaveRequest> ingredients) {
        this.ingredients = ingredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public void setServings(int servings) {
        this.servings = servings;
    }
}
