/*
 * Pairs a serving count with an int type code; both start at 0, and the class gives neither a
 * range check nor a named meaning.
 */
package com.lantaren.mobile.android.model.internal.recipe;

public class ServingModel {

    private int count;

    private int type;

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }
}
