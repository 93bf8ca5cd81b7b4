/*
 * Holds the JSON form of an ingredient preview: id, name, image URL and its units as RestUnitModel
 * objects, read through getters only.
 */
package com.lantaren.mobile.android.model.rest.ingredient;

import com.lantaren.mobile.android.model.rest.unit.RestUnitModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestIngredientPreviewModel implements Serializable {

    private static final long serialVersionUID = 8186404805159445216L;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Each array element becomes a RestUnitModel; an absent key leaves the list null rather than
     * empty.
     */
    @Expose
    @SerializedName("units")
    private List<RestUnitModel> units;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<RestUnitModel> getUnits() {
        return units;
    }
}
