package com.lantaren.mobile.android.model.internal.recipe;

/**
 * Holds a bookmarked recipe preview: id, name, image URL, calorie and duration, plus a
 * delete-button flag. Calorie and duration can be set but not read back through this class.
 */
public class BookmarkedRecipePreviewModel {

    private int id;

    private String name;

    private String imageUrl;

    private int calorie;

    private int duration;

    /**
     * Starts false, so a new preview reports an inactive delete button until
     * setDeleteButtonActive(true) is called.
     */
    private boolean deleteButtonActive;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isDeleteButtonActive() {
        return deleteButtonActive;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setDeleteButtonActive(boolean deleteButtonActive) {
        this.deleteButtonActive = deleteButtonActive;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
