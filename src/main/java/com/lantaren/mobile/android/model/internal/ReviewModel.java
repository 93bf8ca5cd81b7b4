/*
 * Constants QUICK through TASTY are the values for type; each instance holds text and image ints,
 * a selected flag and that type, and all four can be changed through setters.
 */
package com.lantaren.mobile.android.model.internal;

public class ReviewModel {

    public final static int QUICK = 1;
    public final static int EASY = 2;
    public final static int WELL_WRITTEN = 3;
    public final static int TASTY = 4;

    private int text;
    private int image;
    private boolean selected;
    /**
     * No check ties this to the constants; the constructor and setType store any int unchanged.
     */
    private int type;

    public ReviewModel(int text, int image, boolean selected, int type) {
        this.text = text;
        this.image = image;
        this.selected = selected;
        this.type = type;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setText(int text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
