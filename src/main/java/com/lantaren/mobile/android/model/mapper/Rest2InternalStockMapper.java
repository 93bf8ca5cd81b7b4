/*
 * Converts stock menus and their stock items from the REST layer into internal models. A menu
 * detail maps its stock list through the public list method. That method maps each item and,
 * through Rest2InternalUnitMapper, each item's units list. Menu previews use their own list
 * method. The single-item mappers are private, so outside code reaches only the list and detail
 * entry points.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.stock.StockMenuDetailModel;
import com.lantaren.mobile.android.model.internal.stock.StockMenuPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuDetailModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockMenuPreviewModel;
import com.lantaren.mobile.android.model.rest.stock.RestStockPreviewModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalStockMapper {

    /**
     * Null input yields an empty list; otherwise there is one preview per menu, in source order.
     */
    public static List<StockMenuPreviewModel> mapStockMenuPreviewModels(List<RestStockMenuPreviewModel> stockMenuPreviewModels){
        List<StockMenuPreviewModel> menus = new ArrayList<>();
        if (stockMenuPreviewModels != null){
            for (RestStockMenuPreviewModel stockMenuPreviewModel : stockMenuPreviewModels)
                menus.add(mapStockMenuPreviewModel(stockMenuPreviewModel));
        }
        return menus;
    }

    private static StockMenuPreviewModel mapStockMenuPreviewModel(RestStockMenuPreviewModel stockMenuPreviewModel){
        StockMenuPreviewModel menu = new StockMenuPreviewModel();
        menu.setId(stockMenuPreviewModel.getId());
        menu.setName(stockMenuPreviewModel.getName());
        // Only id, name and itemCount are carried. The count is copied as reported, not derived
        // from any stock list.
        menu.setItemCount(stockMenuPreviewModel.getItemCount());
        return menu;
    }

    public static StockMenuDetailModel mapToMenuDetailModel(RestStockMenuDetailModel menuDetailModel){
        StockMenuDetailModel menu = new StockMenuDetailModel();
        menu.setId(menuDetailModel.getId());
        menu.setTitle(menuDetailModel.getTitle());
        // The argument is a list, so Java's overload resolution picks the public List version of
        // mapToStockPreviewModel rather than the private single-item one. A null stocks list
        // becomes an empty list.
        menu.setStocks(mapToStockPreviewModel(menuDetailModel.getStocks()));
        return menu;
    }

    private static StockPreviewModel mapToStockPreviewModel(RestStockPreviewModel stockPreviewModel){
        StockPreviewModel stock = new StockPreviewModel();
        stock.setId(stockPreviewModel.getId());
        stock.setIngredientId(stockPreviewModel.getIngredientId());
        stock.setIngredient(stockPreviewModel.getIngredient());
        stock.setImageUrl(stockPreviewModel.getImageUrl());
        stock.setUnitId(stockPreviewModel.getUnitId());
        stock.setUnit(stockPreviewModel.getUnit());
        // The single unit fields (unitId, unit, unitShortcut) and the units list below are copied
        // independently of each other.
        stock.setUnitShortcut(stockPreviewModel.getUnitShortcut());
        stock.setAmount(stockPreviewModel.getAmount());
        stock.setAmountText(stockPreviewModel.getAmountText());
        stock.setUnits(Rest2InternalUnitMapper.mapToUnitModels(stockPreviewModel.getUnits()));
        return stock;
    }

    public static List<StockPreviewModel> mapToStockPreviewModel(List<RestStockPreviewModel> stockPreviewModels){
        List<StockPreviewModel> stocks = new ArrayList<>();
        if (stockPreviewModels != null){
            for (RestStockPreviewModel stockPreviewModel : stockPreviewModels)
                stocks.add(mapToStockPreviewModel(stockPreviewModel));
        }
        return stocks;
    }

}
