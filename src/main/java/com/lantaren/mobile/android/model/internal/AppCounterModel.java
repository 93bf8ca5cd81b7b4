/*
 * Mutable model that pairs a count with a text resource id, plus an optional type string.
 */
package com.lantaren.mobile.android.model.internal;

public class AppCounterModel {

    private int count;
    private int textResourceId;
    private String type;

    /**
     * Leaves type null; the three-argument constructor or setType is needed when a type matters,
     * for example as the string that ICounterViewClickListener passes on.
     */
    public AppCounterModel(int count, int textResourceId) {
        this.count = count;
        this.textResourceId = textResourceId;
    }

    public AppCounterModel(int count, int textResourceId, String type) {
        this.count = count;
        this.textResourceId = textResourceId;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public int getTextResourceId() {
        return textResourceId;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTextResourceId(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
