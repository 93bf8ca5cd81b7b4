/*
 * Collects the fields of a new recipe in the app: name, language, servings, directions,
 * ingredients and an image file. No field carries Gson annotations. The File holds a path
 * reference rather than image bytes, so the image content itself is not part of this object.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class RestRecipeSaveRequest implements Serializable {

    /**
     * Serving-type codes. servingType starts as PERSON, value 1, so a request that never gets
     * setServingType holds 1.
     */
    private static final int PERSON = 1;

    private static final int PIECE = 2;

    private static final long serialVersionUID = 6605103982712474701L;

    private int defaultLangId;

    private List<RestDirectionSaveRequest> directions;

    private File file;

    private List<RestRecipeIngredientSaveRequest> ingredients;

    private String name;

    /**
     * Starts at 0 and is not checked against servingType or against any range.
     */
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

    public void setDefaultLangId(int defaultLangId) {
        this.defaultLangId = defaultLangId;
    }

    public void setDirections(List<RestDirectionSaveRequest> directions) {
        this.directions = directions;
    }

    public void setFile(File file) {
        this.file = file;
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
