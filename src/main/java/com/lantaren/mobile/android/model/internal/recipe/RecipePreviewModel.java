/*
 * Carries the summary of one recipe used in lists: identity, name, image, status, duration,
 * creator and calories, plus alarm- and screen-related flags and a selected direction index. It
 * does not override equals, so lists and sets compare previews by reference, not by id.
 */
package com.lantaren.mobile.android.model.internal.recipe;

import java.io.Serializable;

public class RecipePreviewModel implements Serializable {

    /**
     * A pinned serialVersionUID keeps serialized previews readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -4182641371845175006L;

    private int id;
    private String name;
    private String imageUrl;
    /**
     * A bare int with no constants or range check here; an unset preview reads 0.
     */
    private int status;
    private int duration;
    private String creator;
    private int creatorId;
    private String creatorImageUrl;
    /**
     * An int with no bounds check. Because ints default to 0, an unset value cannot be told apart
     * from a stored 0.
     */
    private int alarmSelectedDirection;
    private int calorie;
    /**
     * These three flags all start false and are set independently; nothing here keeps them
     * consistent with one another.
     */
    private boolean screenOpen;
    private boolean alarmBroadcast;
    private boolean active;

    public int getAlarmSelectedDirection() {
        return alarmSelectedDirection;
    }

    public int getCalorie() {
        return calorie;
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

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the stored string unchanged, so it can be null or empty if it was never set.
     */
    public String getImageUrl() {
        return imageUrl ;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAlarmBroadcast() {
        return alarmBroadcast;
    }

    public boolean isScreenOpen() {
        return screenOpen;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlarmBroadcast(boolean alarmBroadcast) {
        this.alarmBroadcast = alarmBroadcast;
    }

    public void setAlarmSelectedDirection(int alarmSelectedDirection) {
        this.alarmSelectedDirection = alarmSelectedDirection;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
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

    public void setScreenOpen(boolean screenOpen) {
        this.screenOpen = screenOpen;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
