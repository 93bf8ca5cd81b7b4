/*
 * Wraps the shopping endpoints in one eagerly created instance: reading the list, deleting by id
 * and saving an add request. Each method enqueues a Retrofit call and returns a new LiveData right
 * away. Its single value is an ApiResponse holding either the HTTP code or the Throwable if the
 * call fails. Only getShoppingList sets data, with mapped ingredient models, and only for a 200
 * response with a body.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingIngredientModel;
import com.lantaren.mobile.android.model.internal.shopping.ShoppingListAddRequest;
import com.lantaren.mobile.android.model.mapper.Internal2RestShoppingMapper;
import com.lantaren.mobile.android.model.mapper.Rest2InternalShoppingMapper;
import com.lantaren.mobile.android.model.rest.shopping.RestShoppingIngredientModel;
import com.lantaren.mobile.android.model.rest.shopping.RestShoppingListAddRequest;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IShoppingService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingRepository {
  /**
   * Built once when the class loads, through the private constructor, which takes the service from
   * WebService.
   */
  private static final ShoppingRepository ourInstance = new ShoppingRepository();
  private IShoppingService service;

  private ShoppingRepository() {
    service = WebService.getInstance().getShoppingService();
  }

  public static ShoppingRepository getInstance() {
    return ourInstance;
  }

  /**
   * No body is read, so only the status code tells whether the entry with this id was removed.
   */
  public LiveData<ApiResponse> delete(int id) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    Call<Void> call = service.delete(id);
    call.enqueue(new Callback<Void>() {
      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setCode(response.code());

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  public LiveData<ApiResponse<List<ShoppingIngredientModel>>> getShoppingList() {
    final MutableLiveData<ApiResponse<List<ShoppingIngredientModel>>> liveData = new MutableLiveData<>();
    Call<List<RestShoppingIngredientModel>> call = service.getShoppingList();
    call.enqueue(new Callback<List<RestShoppingIngredientModel>>() {
      @Override
      public void onFailure(Call<List<RestShoppingIngredientModel>> call, Throwable t) {
        ApiResponse<List<ShoppingIngredientModel>> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<List<RestShoppingIngredientModel>> call,
                             Response<List<RestShoppingIngredientModel>> response) {
        ApiResponse<List<ShoppingIngredientModel>> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        // An empty list from the server is a non-null body and is still mapped; only a non-200
        // code or a null body leaves data null.
        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalShoppingMapper.mapToIngredientShoppingModels(response.body()));

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  public LiveData<ApiResponse> save(ShoppingListAddRequest shoppingListAddRequest) {
    // Mapped before the LiveData is created and before enqueueing, so a mapping exception reaches
    // the caller and nothing is sent.
    RestShoppingListAddRequest restShoppingListAddRequest = Internal2RestShoppingMapper.mapToRestShoppingListAddRequest(shoppingListAddRequest);
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    Call<Void> call = service.save(restShoppingListAddRequest);

    call.enqueue(new Callback<Void>() {
      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setCode(response.code());

        // Any status, including errors such as 400 or 500, ends up here as a code, so the caller
        // must check it to tell success from rejection.
        liveData.setValue(apiResponse);
      }
    });

    return liveData;

  }
}
