/*
 * Maps shopping-list ingredients from the REST layer to internal models, singly or as a list; the
 * list form delegates each entry to the single mapper.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.model.rest.shopping.RestShoppingIngredientModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalShoppingMapper {

    /**
     * Copies id, ingredient, image URL and ingredientId unchanged.
     */
    public static ShoppingIngredientModel mapToIngredientShoppingModel(RestShoppingIngredientModel ingredientModel){
        ShoppingIngredientModel ingredient = new ShoppingIngredientModel();
        ingredient.setId(ingredientModel.getId());
        ingredient.setIngredient(ingredientModel.getIngredient());
        ingredient.setImageUrl(ingredientModel.getImageUrl());
        ingredient.setIngredientId(ingredientModel.getIngredientId());
        return ingredient;
    }

    public static List<ShoppingIngredientModel> mapToIngredientShoppingModels(List<RestShoppingIngredientModel> ingredientShoppingModels){
        List<ShoppingIngredientModel> ingredients = new ArrayList<>();
        // A null list gives an empty list, so the caller never receives null. Entries keep their
        // source order, and a null entry throws NullPointerException.
        if (ingredientShoppingModels != null){
            for (RestShoppingIngredientModel ingredientModel : ingredientShoppingModels)
                ingredients.add(mapToIngredientShoppingModel(ingredientModel));
        }
        return ingredients;
    }

}
