/*
 * Carries the full view of one recipe: identity, creator, rating, timings, calories, serving info,
 * a bookmark flag and its ingredient and direction lists. Every field is set and read
 * independently with no validation. The two list element types are themselves Serializable, so the
 * object can be serialized whole as long as the List implementations it holds are serializable
 * too.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;
import java.util.List;

public class RecipeDetailModel implements Serializable {
    /**
     * Codes meant for servingType; they tell whether servings counts servings or pieces.
     */
    public static final int SERVING = 1;
    public static final int PIECE = 2;
    private int id;
    private String name;
    private String imageUrl;
    private int creatorId;
    private String creator;
    private String creatorImageUrl;
    /**
     * A double, unlike the int star in RecipeSummaryRequest, so a fractional rating such as 4.5 is
     * kept as is.
     */
    private double star;
    /**
     * Total, cooking and preparation durations are stored separately; nothing here keeps duration
     * equal to cookingDuration plus preparationDuration, so each must be set on its own.
     */
    private int duration;
    private int cookingDuration;
    private int preparationDuration;
    private int calorie;
    /**
     * Expected to be SERVING or PIECE, but setServingType accepts any int. An unset model reads 0,
     * which matches neither constant.
     */
    private int servingType;
    private int servings;
    private int rateCount;
    private int defaultLangId;
    /**
     * The only field that is commonly flipped after loading; setBookmarked changes just this copy.
     */
    private boolean bookmarked;
    /**
     * Unlike the pagination models, these lists have no empty default and stay null until set, so
     * check for null before iterating.
     */
    private List<RecipeIngredientModel> ingredients;
    private List<RecipeDirectionModel> directions;

    public int getCalorie() {
        return calorie;
    }

    public int getCookingDuration() {
        return cookingDuration;
    }

    public String getCreator() {
        return creator;
    }

    public int getCreatorId() {
        return creatorId;
    }

    public String getCreatorImageUrl() {
        return creatorImageUrl;
    }

    public int getDefaultLangId() {
        return defaultLangId;
    }

    public List<RecipeDirectionModel> getDirections() {
        return directions;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<RecipeIngredientModel> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public int getPreparationDuration() {
        return preparationDuration;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getServingType() {
        return servingType;
    }

    public int getServings() {
        return servings;
    }

    public double getStar() {
        return star;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCookingDuration(int cookingDuration) {
        this.cookingDuration = cookingDuration;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(int creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorImageUrl(String creatorImageUrl) {
        this.creatorImageUrl = creatorImageUrl;
    }

    public void setDefaultLangId(int defaultLangId) {
        this.defaultLangId = defaultLangId;
    }

    public void setDirections(List<RecipeDirectionModel> directions) {
        this.directions = directions;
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

    public void setIngredients(List<RecipeIngredientModel> ingredients) {
        this.ingredients = ingredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreparationDuration(int preparationDuration) {
        this.preparationDuration = preparationDuration;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public void setServings(int servings) {
        this.servings = servings;
    }

    public void setStar(double star) {
        this.star = star;
    }
}
