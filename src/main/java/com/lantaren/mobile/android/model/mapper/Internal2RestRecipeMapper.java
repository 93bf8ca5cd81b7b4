/*
 * Turns the app's recipe models into the request bodies for recipe save, recipe update and recipe
 * summary. The save and update paths share two private helpers that convert the direction and
 * ingredient lists item by item. Each helper returns a new ArrayList, which is empty when the
 * input is null. All methods are static and build a new object per call, so no state is shared
 * between calls.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryRequest;
import com.lantaren.mobile.android.model.internal.recipe.RecipeUpdateModel;
import com.lantaren.mobile.android.model.rest.recipe.RestDirectionSaveRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeIngredientSaveRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSaveRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeUpdateRequest;

import java.util.ArrayList;
import java.util.List;

public class Internal2RestRecipeMapper {

    /**
     * Copies one direction step: the cook flag, text, duration and order. The order is taken as
     * stored on the model, not from the step's position in the list.
     */
    private static RestDirectionSaveRequest mapToRecipeDirectionModel(RecipeDirectionSaveModel model) {
        RestDirectionSaveRequest restModel = new RestDirectionSaveRequest();
        restModel.setCook(model.isCook());
        restModel.setDirection(model.getDirection());
        restModel.setDuration(model.getDuration());
        restModel.setOrder(model.getOrder());

        return restModel;
    }

    /**
     * Keeps list order: item i of the input becomes item i of the output.
     */
    private static List<RestDirectionSaveRequest> mapToRecipeDirectionModels(List<RecipeDirectionSaveModel> models) {
        List<RestDirectionSaveRequest> restModels;

        // A null list yields an empty list rather than null, so the request always carries a list;
        // an empty input also gives an empty list through the loop. A null element inside the list
        // throws a NullPointerException when mapToRecipeDirectionModel reads from it.
        if (models == null) {
            restModels = new ArrayList<>();
        } else {
            restModels = new ArrayList<>();
            for(RecipeDirectionSaveModel model : models) {
                restModels.add(mapToRecipeDirectionModel(model));
            }
        }

        return restModels;
    }

    /**
     * Copies one ingredient line: the ingredient id, amount, unit id and order, again taking the
     * order as stored on the model.
     */
    private static RestRecipeIngredientSaveRequest mapToRecipeIngredientModel(RecipeIngredientSaveModel model) {
        RestRecipeIngredientSaveRequest restModel = new RestRecipeIngredientSaveRequest();
        restModel.setIngredientId(model.getIngredientId());
        restModel.setAmount(model.getAmount());
        restModel.setUnitId(model.getUnitId());
        restModel.setOrder(model.getOrder());

        return restModel;
    }

    /**
     * Works like the direction list helper: a null input gives an empty list, and items are
     * converted in input order.
     */
    private static List<RestRecipeIngredientSaveRequest> mapToRecipeIngredientModels(List<RecipeIngredientSaveModel> models) {
        List<RestRecipeIngredientSaveRequest> restModels;

        if (models == null) {
            restModels = new ArrayList<>();
        } else {
            restModels = new ArrayList<>();
            for(RecipeIngredientSaveModel model : models) {
                restModels.add(mapToRecipeIngredientModel(model));
            }
        }

        return restModels;
    }

    /**
     * Builds the create body. The model's getLanguage value goes into defaultLangId, and both
     * lists pass through the helpers, so null lists arrive as empty ones. Unlike the update body,
     * no id or image flag is set.
     */
    public static RestRecipeSaveRequest mapToRecipeSaveModel(RecipeSaveModel model) {
        RestRecipeSaveRequest restModel = new RestRecipeSaveRequest();
        restModel.setName(model.getName());
        restModel.setDefaultLangId(model.getLanguage());
        restModel.setFile(model.getFile());
        restModel.setServings(model.getServings());
        restModel.setServingType(model.getServingType());
        restModel.setDirections(mapToRecipeDirectionModels(model.getDirections()));
        restModel.setIngredients(mapToRecipeIngredientModels(model.getIngredients()));

        return restModel;
    }

    /**
     * Flat copy of the recipe id, reduce-stock flag, star value and stared flag; no lists are
     * involved.
     */
    public static RestRecipeSummaryRequest mapToRecipeSummaryRequest(RecipeSummaryRequest model) {
        RestRecipeSummaryRequest restModel = new RestRecipeSummaryRequest();
        restModel.setRecipeId(model.getRecipeId());
        restModel.setReduceStock(model.isReduceStock());
        restModel.setStar(model.getStar());
        restModel.setStared(model.isStared());

        return restModel;
    }

    /**
     * Builds the update body with the same fields as the create body plus the recipe id and the
     * imageChanged flag. That flag is copied as stored, not derived from whether a file is
     * present.
     */
    public static RestRecipeUpdateRequest mapToRecipeUpdateModel(RecipeUpdateModel model) {
        RestRecipeUpdateRequest restModel = new RestRecipeUpdateRequest();
        restModel.setId(model.getId());
        restModel.setDefaultLangId(model.getLanguage());
        restModel.setImageChanged(model.isImageChanged());
        restModel.setName(model.getName());
        restModel.setDefaultLangId(model.getLanguage());
        restModel.setFile(model.getFile());
        restModel.setServings(model.getServings());
        restModel.setServingType(model.getServingType());
        restModel.setDirections(mapToRecipeDirectionModels(model.getDirections()));
        restModel.setIngredients(mapToRecipeIngredientModels(model.getIngredients()));

        return restModel;
    }

}
