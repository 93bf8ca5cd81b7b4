/*
 * Bundles the edits for an existing recipe: its id plus the same content fields as the save model,
 * and an imageChanged flag that tells whether file and contentType carry a new image. Every field
 * is set separately, with no checks that the fields agree.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class RecipeUpdateModel implements Serializable {
    /**
     * Names the recipe to update. It defaults to 0 when never set, and nothing here rejects that
     * value.
     */
    private int id;
    /**
     * Like in the save model, a File serializes only as a path, so it is valid only where that
     * path exists.
     */
    private File file;
    private String name;
    private String contentType;
    private List<RecipeDirectionSaveModel> directions;
    private List<RecipeIngredientSaveModel> ingredients;
    private int language;
    private int servingType;
    private int servings;
    /**
     * Separate from file: setFile does not change this flag, so a caller supplying a new image
     * sets both, and with the flag false the file may go unread.
     */
    private boolean imageChanged;

    public String getContentType() {
        return contentType;
    }

    public List<RecipeDirectionSaveModel> getDirections() {
        return directions;
    }

    public File getFile() {
        return file;
    }

    public int getId() {
        return id;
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

    public boolean isImageChanged() {
        return imageChanged;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImageChanged(boolean imageChanged) {
        this.imageChanged = imageChanged;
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
