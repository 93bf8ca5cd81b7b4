/*
 * Converts the app's stock and stock menu requests into REST request bodies with four static
 * methods. Each creates a new target and copies fields one for one, with no checks or defaults.
 * Menu requests carry a name, plus an id on update. Stock requests carry the ingredient, unit and
 * amount, with the menu id on save and the stock id and unit-changed flag on update.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.stock.StockMenuSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockMenuUpdateRequest;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.stock.StockUpdateRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuSaveRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuUpdateRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockSaveRequest;
import com.lantaren.mobile.android.model.rest.stock.RestStockUpdateRequest;

public class Internal2RestStockMapper {

    /**
     * Only the name is copied; nothing else on StockMenuSaveRequest is read here.
     */
    public static RestStockMenuSaveRequest mapToRestStockMenuSaveRequest(StockMenuSaveRequest model) {
        RestStockMenuSaveRequest restModel = new RestStockMenuSaveRequest();
        restModel.setName(model.getName());

        return restModel;
    }

    public static RestStockMenuUpdateRequest mapToRestStockMenuUpdateRequest(StockMenuUpdateRequest model) {
        RestStockMenuUpdateRequest restModel = new RestStockMenuUpdateRequest();
        restModel.setId(model.getId());
        restModel.setName(model.getName());

        return restModel;
    }

    public static RestStockSaveRequest mapToRestStockSaveRequest(StockSaveRequest model) {
        RestStockSaveRequest restModel = new RestStockSaveRequest();
        restModel.setIngredientId(model.getIngredientId());
        restModel.setAmount(model.getAmount());
        restModel.setMenuId(model.getMenuId());
        restModel.setUnitId(model.getUnitId());

        return restModel;
    }

    /**
     * The unitChanged flag and unitId are copied as the caller set them; nothing compares unitId
     * with the stock's current unit.
     */
    public static RestStockUpdateRequest mapToRestStockUpdateRequest(StockUpdateRequest model) {
        RestStockUpdateRequest restModel = new RestStockUpdateRequest();
        restModel.setId(model.getId());
        restModel.setUnitChanged(model.isUnitChanged());
        restModel.setUnitId(model.getUnitId());
        restModel.setAmount(model.getAmount());

        return restModel;
    }

}
