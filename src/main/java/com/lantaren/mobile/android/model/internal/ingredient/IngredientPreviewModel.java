/*
 * Holds an ingredient preview with id, name, image URL and the units it can be measured in. It is
 * serializable, so the unit list's elements must be serializable too.
 */
package com.lantaren.mobile.android.model.internal.ingredient;

import com.lantaren.mobile.android.model.internal.unit.UnitModel;

import java.io.Serializable;
import java.util.List;

public class IngredientPreviewModel implements Serializable {

    private static final long serialVersionUID = 4554419633423812348L;

    private int id;

    private String name;

    private String imageUrl;

    /**
     * Stored and returned by reference, so editing the list from getUnits changes this model. It
     * stays null until setUnits runs.
     */
    private List<UnitModel> units;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<UnitModel> getUnits() {
        return units;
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

    public void setUnits(List<UnitModel> units) {
        this.units = units;
    }
}
