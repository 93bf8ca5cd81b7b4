/*
 * Holds a recipe summary with id, name, image URL, creator name, creator id and creator image, and
 * rating data: star, totalStar and rateCount. Every field is set separately. Nothing here computes
 * one rating value from another.
 */
package com.lantaren.mobile.android.model.internal.recipe;

public class RecipeSummaryModel {

    private int id;

    private String name;

    private String imageUrl;

    private String creator;

    /**
     * Can be set but has no getter in this class, unlike creator and creatorImageUrl.
     */
    private int creatorId;

    private String creatorImageUrl;

    /**
     * An int, while totalStar is a double. Neither is derived from the other or from rateCount
     * here, so each must be copied from its source.
     */
    private int star;

    private double totalStar;

    private int rateCount;

    public String getCreator() {
        return creator;
    }

    public String getCreatorImageUrl() {
        return creatorImageUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public int getRateCount() {
        return rateCount;
    }

    public int getStar() {
        return star;
    }

    public double getTotalStar() {
        return totalStar;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setTotalStar(double totalStar) {
        this.totalStar = totalStar;
    }
}
