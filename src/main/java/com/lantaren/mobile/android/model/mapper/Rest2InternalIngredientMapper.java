/*
 * Turns paged ingredient results from the REST layer into internal models.
 * mapToIngredientPaginationModel maps the ingredient list through mapToIngredientPreviewModels,
 * which calls mapToIngredientPreviewModel for each entry. Each ingredient's units then go through
 * Rest2InternalUnitMapper.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.ingredient.IngredientPaginationModel;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.rest.ingredient.RestIngredientPaginationModel;
import com.lantaren.mobile.android.model.rest.ingredient.RestIngredientPreviewModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalIngredientMapper {

    public static IngredientPaginationModel mapToIngredientPaginationModel(RestIngredientPaginationModel paginationModel){
        IngredientPaginationModel pagination = new IngredientPaginationModel();
        // The page count comes from totalPage here, whereas the category pagination mapper copies
        // pageCount.
        pagination.setIngredients(mapToIngredientPreviewModels(paginationModel.getIngredients()));
        pagination.setPage(paginationModel.getPage());
        pagination.setTotalPage(paginationModel.getTotalPage());
        pagination.setItemPerPage(paginationModel.getItemPerPage());
        return pagination;
    }

    public static IngredientPreviewModel mapToIngredientPreviewModel(RestIngredientPreviewModel ingredientPreviewModel){
        IngredientPreviewModel ingredient = new IngredientPreviewModel();
        ingredient.setId(ingredientPreviewModel.getId());
        ingredient.setImageUrl(ingredientPreviewModel.getImageUrl());
        ingredient.setName(ingredientPreviewModel.getName());
        // Units are mapped as a list; a null units list gives an empty list, so setUnits is never
        // handed null from here.
        ingredient.setUnits(Rest2InternalUnitMapper.mapToUnitModels(ingredientPreviewModel.getUnits()));
        return ingredient;
    }

    public static List<IngredientPreviewModel> mapToIngredientPreviewModels(List<RestIngredientPreviewModel> ingredientPreviewModels){
        List<IngredientPreviewModel> ingredients = new ArrayList<>();
        // Null input gives an empty list. Otherwise there is one mapped ingredient per entry, in
        // the same order.
        if (ingredientPreviewModels != null){
            for (RestIngredientPreviewModel ingredientPreviewModel : ingredientPreviewModels)
                ingredients.add(mapToIngredientPreviewModel(ingredientPreviewModel));
        }
        return ingredients;
    }

}
