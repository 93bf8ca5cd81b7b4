/*
 * Converts a shopping list add request into its REST form by copying only its ingredient ids
 * across.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.shopping.ShoppingListAddRequest;
import com.lantaren.mobile.android.model.rest.shopping.RestShoppingListAddRequest;

public class Internal2RestShoppingMapper {

    public static RestShoppingListAddRequest mapToRestShoppingListAddRequest(ShoppingListAddRequest model) {
        RestShoppingListAddRequest restModel = new RestShoppingListAddRequest();
        restModel.setIngredientIds(model.getIngredientIds());

        return restModel;
    }

}
