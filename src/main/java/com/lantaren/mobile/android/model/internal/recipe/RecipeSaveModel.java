/*
 * Bundles what is needed to create a new recipe: an image file with its content type, a name,
 * language, serving type and count, and lists of direction and ingredient save models. It has no
 * id field, which sets it apart from the update model.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class RecipeSaveModel implements Serializable {
    /**
     * java.io.File serializes only its path, so a deserialized copy refers to that path on the
     * current device, not to the image bytes.
     */
    private File file;
    private String name;
    /**
     * Paired with file and set separately, so nothing here derives it from the file name.
     */
    private String contentType;
    private List<RecipeDirectionSaveModel> directions;
    private List<RecipeIngredientSaveModel> ingredients;
    /**
     * A bare int code with no check; it reads 0 until set.
     */
    private int language;
    /**
     * Set independently of servings, so the two are not checked against each other.
     */
    private int servingType;
    private int servings;

    public String getContentType() {
        return contentType;
    }

    public List<RecipeDirectionSaveModel> getDirections() {
        return directions;
    }

    public File getFile() {
        return file;
    }

    public List<RecipeIngredientSaveModel> getIngredients() {
        return ingredients;
    }

    public int getLanguage() {
        return language;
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

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDirections(List<RecipeDirectionSaveModel> directions) {
        this.directions = directions;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setIngredients(List<RecipeIngredientSaveModel> ingredients) {
        this.ingredients = ingredients;
    }

    public void setLanguage(int language) {
        this.language = language;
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
