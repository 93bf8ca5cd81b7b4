/*
 * Full view of one recipe as received from the server, deserialized by Gson field by field from
 * the keys in the annotations. It nests the step list and the ingredient list as
 * RestRecipeDirectionModel and RestRecipeIngredientModel objects, so one JSON document fills the
 * whole tree. The class holds data only: no method derives one value from another, and every value
 * is kept exactly as sent.
 */
package com.lantaren.mobile.android.model.rest.recipe;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestRecipeDetailModel implements Serializable {

    private static final long serialVersionUID = -4877494413060415762L;

    /**
     * Arrives from the server; setBookmarked only changes this local object and sends nothing.
     */
    @Expose
    @SerializedName("bookmarked")
    private boolean bookmarked;

    @Expose
    @SerializedName("calorie")
    private int calorie;

    @Expose
    @SerializedName("categoryId")
    private int categoryId;

    /**
     * Three durations are kept apart, each from its own key: cookingDuration, preparationDuration
     * and duration. Nothing here checks that duration equals the sum, so parts of 20 and 10 may
     * arrive with a duration other than 30.
     */
    @Expose
    @SerializedName("cookingDuration")
    private int cookingDuration;

    /**
     * Creator and owner are separate pairs of name and id, each filled from its own keys, so the
     * two can differ.
     */
    @Expose
    @SerializedName("creator")
    private String creator;

    @Expose
    @SerializedName("creatorId")
    private int creatorId;

    @Expose
    @SerializedName("creatorImageUrl")
    private String creatorImageUrl;

    /**
     * Int language id, the same kind of field that the save and update requests carry.
     */
    @Expose
    @SerializedName("defaultLangId")
    private int defaultLangId;

    /**
     * Null if the key is absent. The list keeps the order of the JSON array, and each step also
     * carries its own order value.
     */
    @Expose
    @SerializedName("directions")
    private List<RestRecipeDirectionModel> directions;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * Null if the key is absent; the elements are RestRecipeIngredientModel, not the save-request
     * type.
     */
    @Expose
    @SerializedName("ingredients")
    private List<RestRecipeIngredientModel> ingredients;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("owner")
    private String owner;

    @Expose
    @SerializedName("ownerId")
    private int ownerId;

    @Expose
    @SerializedName("preparationDuration")
    private int preparationDuration;

    @Expose
    @SerializedName("rateCount")
    private int rateCount;

    /**
     * The field is named serving but is bound to the JSON key servings. Renaming the field leaves
     * the mapping intact, but changing the annotation breaks it.
     */
    @Expose
    @SerializedName("servings")
    private int serving;

    @Expose
    @SerializedName("servingType")
    private int servingType;

    /**
     * Held as a double, unlike the int star sent in RestRecipeSummaryRequest, so a value such as
     * 4.5 keeps its fraction.
     */
    @Expose
    @SerializedName("star")
    private double star;

    public int getCalorie() {
        return calorie;
    }

    public int getCategoryId() {
        return categoryId;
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

    public List<RestRecipeDirectionModel> getDirections() {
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

    public List<RestRecipeIngredientModel> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getPreparationDuration() {
        return preparationDuration;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getServing() {
        return serving;
    }

    public int getServingType() {
        return servingType;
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

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    public void setDirections(List<RestRecipeDirectionModel> directions) {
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

    public void setIngredients(List<RestRecipeIngredientModel> ingredients) {
        this.ingredients = ingredients;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPreparationDuration(int preparationDuration) {
        this.preparationDuration = preparationDuration;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public void setServing(int serving) {
        this.serving = serving;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public void setStar(double star) {
        this.star = star;
    }
}
