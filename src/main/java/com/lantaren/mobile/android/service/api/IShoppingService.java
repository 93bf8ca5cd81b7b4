/*
 * Declares Retrofit calls for the shopping cart: list its ingredients, add entries from a
 * RestShoppingListAddRequest body, and delete one entry by id. All three share the cart path, and
 * delete adds the id as a path segment.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.shopping.RestShoppingIngredientModel;
import com.lantaren.mobile.android.model.rest.shopping.RestShoppingListAddRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IShoppingService {

    @GET("/mobile/api/v1/shopping/cart")
    Call<List<RestShoppingIngredientModel>> getShoppingList();

    @POST("/mobile/api/v1/shopping/cart")
    Call<Void> save(@Body RestShoppingListAddRequest request);

    @DELETE("/mobile/api/v1/shopping/cart/{id}")
    Call<Void> delete(@Path("id") int id);
}
