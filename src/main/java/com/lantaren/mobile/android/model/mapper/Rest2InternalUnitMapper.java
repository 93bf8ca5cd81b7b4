/*
 * Maps unit entries (id, name, shortcut) from the REST layer to internal UnitModel objects; the
 * ingredient and stock mappers share the list form.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.model.rest.unit.RestUnitModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalUnitMapper {

    public static UnitModel mapToUnitModel(RestUnitModel unitModel){
        UnitModel unit = new UnitModel();
        unit.setId(unitModel.getId());
        unit.setName(unitModel.getName());
        unit.setShortcut(unitModel.getShortcut());
        return unit;
    }

    public static List<UnitModel> mapToUnitModels(List<RestUnitModel> unitModels){
        List<UnitModel> units = new ArrayList<>();
        // Null yields an empty list, so the ingredient and stock mappers pass an empty units list
        // rather than null to their setters.
        if (unitModels != null){
            for (RestUnitModel unitModel : unitModels)
                units.add(mapToUnitModel(unitModel));
        }
        return units;
    }

}
