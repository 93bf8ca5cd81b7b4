/*
 * Wraps the recipe REST endpoints in one shared instance that turns each asynchronous Retrofit
 * call into a LiveData holding an ApiResponse. Every public method follows the same path. It maps
 * the internal model to its REST form where there is one, enqueues the call on the service taken
 * from WebService when the class loads, and returns a new MutableLiveData at once. One callback
 * later sets a single value. onResponse stores the HTTP code, plus the mapped internal model only
 * for a 200 with a non-null body, while onFailure stores only the Throwable. Callers must observe
 * the returned LiveData and check code, data and throwable themselves.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryRequest;
import com.lantaren.mobile.android.model.internal.recipe.RecipeUpdateModel;
import com.lantaren.mobile.android.model.mapper.Internal2RestRecipeMapper;
import com.lantaren.mobile.android.model.mapper.Rest2InternalRecipeMapper;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeDetailModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePaginationModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipePreviewModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSaveRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryModel;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeSummaryRequest;
import com.lantaren.mobile.android.model.rest.recipe.RestRecipeUpdateRequest;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.IRecipeService;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecipeRepository {

  /**
   * Created eagerly when the class loads, so WebService.getInstance() must already be usable at
   * that moment; there is no lazy or synchronized creation path.
   */
  private static final RecipeRepository instance = new RecipeRepository();
  /**
   * Set once in the private constructor, and every request in this class goes through this one
   * service reference.
   */
  private IRecipeService recipeServiceV1;

  private RecipeRepository() {
    recipeServiceV1 = WebService.getInstance().getRecipeServiceV1();
  }

  public static RecipeRepository getInstance() {
    return instance;
  }

  /**
   * The URL's recipe id is read from the internal request, not from the mapped
   * RestRecipeSummaryRequest, so both must describe the same recipe. Every HTTP status, 200 or
   * not, lands in onResponse; onFailure is reached only when no usable response arrives.
   */
  public LiveData<ApiResponse> complete(final RecipeSummaryRequest request) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    RestRecipeSummaryRequest restRequest = Internal2RestRecipeMapper.mapToRecipeSummaryRequest(request);
    Call<Void> call = recipeServiceV1.completeRecipe(request.getRecipeId(), restRequest);

    call.enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setCode(response.code());

        // setValue must run on the main thread, so this relies on the callback being delivered
        // there, which is Retrofit's default on Android.
        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        // Only the throwable is set, so an observer sees no data and whatever default code
        // ApiResponse holds.
        ApiResponse<RecipeDetailModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * Follows the same shape as complete: the LiveData receives exactly one ApiResponse, carrying
   * either the status code or the failure.
   */
  public LiveData<ApiResponse> delete(final int id) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    Call<Void> call = recipeServiceV1.delete(id);

    call.enqueue(new Callback<Void>() {
      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        ApiResponse<RecipeDetailModel> apiResponse = new ApiResponse<>();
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

  /**
   * Data is filled only for exactly 200 with a body. A 201, 204 or 404 leaves data null with only
   * the code set, so callers should test the code before reading data.
   */
  public LiveData<ApiResponse<RecipeDetailModel>> getRecipe(int recipeId) {
    final MutableLiveData<ApiResponse<RecipeDetailModel>> liveData = new MutableLiveData<>();
    Call<RestRecipeDetailModel> call = recipeServiceV1.get(recipeId);

    call.enqueue(new Callback<RestRecipeDetailModel>() {
      @Override
      public void onResponse(Call<RestRecipeDetailModel> call, Response<RestRecipeDetailModel> response) {
        ApiResponse<RecipeDetailModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        // For example, a 404 reaches here with code 404 and is skipped, and a 200 whose body is
        // null also ends with null data.
        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipeDetailModel(response.body()));

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<RestRecipeDetailModel> call, Throwable t) {
        ApiResponse<RecipeDetailModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);

        // String.valueOf turns a null message into the text "null", because Log.e throws on a null
        // message. The value is posted before logging, so observers are already notified.
        Log.e("error", String.valueOf(t.getMessage()));
      }
    });

    return liveData;
  }

  /**
   * Same handling as getRecipe, except that a failure is not logged.
   */
  public LiveData<ApiResponse<RecipeSummaryModel>> getRecipeSummary(final int id) {
    final MutableLiveData<ApiResponse<RecipeSummaryModel>> liveData = new MutableLiveData<>();

    Call<RestRecipeSummaryModel> call = recipeServiceV1.getRecipeSummary(id);

    call.enqueue(new Callback<RestRecipeSummaryModel>() {
      @Override
      public void onResponse(Call<RestRecipeSummaryModel> call, Response<RestRecipeSummaryModel> response) {
        ApiResponse<RecipeSummaryModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToSummaryModel(response.body()));

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<RestRecipeSummaryModel> call, Throwable t) {
        ApiResponse<RecipeSummaryModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * categoryId and page go to the service unchecked; their range and base are whatever the
   * endpoint accepts.
   */
  public LiveData<ApiResponse<RecipePaginationModel>> getRecipes(int categoryId, int page) {
    final MutableLiveData<ApiResponse<RecipePaginationModel>> liveData = new MutableLiveData<>();
    Call<RestRecipePaginationModel> call = recipeServiceV1.getAll(categoryId, page);

    call.enqueue(new Callback<RestRecipePaginationModel>() {
      @Override
      public void onResponse(Call<RestRecipePaginationModel> call, Response<RestRecipePaginationModel> response) {

        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        // Uses the same pagination mapper as getUserRecipes and search, so all of them deliver a
        // RecipePaginationModel of the same shape.
        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipePaginationModel(response.body()));

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<RestRecipePaginationModel> call, Throwable t) {

        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * Takes no arguments. An empty JSON array is still a non-null body, so it is passed to the
   * mapper rather than left as null data.
   */
  public LiveData<ApiResponse<List<RecipePreviewModel>>> getStockRecipes() {
    final MutableLiveData<ApiResponse<List<RecipePreviewModel>>> liveData = new MutableLiveData<>();
    Call<List<RestRecipePreviewModel>> call = recipeServiceV1.fetchStockRecipes();

    call.enqueue(new Callback<List<RestRecipePreviewModel>>() {
      @Override
      public void onResponse(Call<List<RestRecipePreviewModel>> call, Response<List<RestRecipePreviewModel>> response) {
        ApiResponse<List<RecipePreviewModel>> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipePreviewModels(response.body()));

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<List<RestRecipePreviewModel>> call, Throwable t) {
        ApiResponse<List<RecipePreviewModel>> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * This overload lists by page alone, while the two-int overload below lists by user id and page.
   * Changing the argument count silently switches endpoints.
   */
  public LiveData<ApiResponse<RecipePaginationModel>> getUserRecipes(int page) {
    final MutableLiveData<ApiResponse<RecipePaginationModel>> liveData = new MutableLiveData<>();
    Call<RestRecipePaginationModel> call = recipeServiceV1.getUserRecipes(page);

    call.enqueue(new Callback<RestRecipePaginationModel>() {
      @Override
      public void onResponse(Call<RestRecipePaginationModel> call, Response<RestRecipePaginationModel> response) {
        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null) {
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipePaginationModel(response.body()));
        }

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<RestRecipePaginationModel> call, Throwable t) {
        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  public LiveData<ApiResponse<RecipePaginationModel>> getUserRecipes(int userId, int page) {
    final MutableLiveData<ApiResponse<RecipePaginationModel>> liveData = new MutableLiveData<>();
    // userId comes before page; swapping them still compiles because both are int.
    Call<RestRecipePaginationModel> call = recipeServiceV1.getUserRecipes(userId, page);

    call.enqueue(new Callback<RestRecipePaginationModel>() {
      @Override
      public void onResponse(Call<RestRecipePaginationModel> call, Response<RestRecipePaginationModel> response) {
        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipePaginationModel(response.body()));

        liveData.setValue(apiResponse);
      }

      @Override
      public void onFailure(Call<RestRecipePaginationModel> call, Throwable t) {
        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * No data is ever set, so only the status code tells the caller whether publishing took effect.
   */
  public LiveData<ApiResponse> publish(int id) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    Call<Void> call = recipeServiceV1.publish(id);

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

  /**
   * Sends the recipe as a multipart request: the mapped model serialized to JSON by a fresh Gson
   * instance, plus an optional file part. Mapping and body building run synchronously on the
   * caller's thread, so an exception there reaches the caller before anything is enqueued.
   */
  public LiveData<ApiResponse> save(RecipeSaveModel model) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    RestRecipeSaveRequest restRecipeSaveRequest = Internal2RestRecipeMapper.mapToRecipeSaveModel(model);
    // The JSON text is given MultipartBody.FORM (multipart/form-data) as its content type, not a
    // JSON type.
    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, new Gson().toJson(restRecipeSaveRequest));

    // Stays null when the model has no file, and null is then passed straight to the service.
    MultipartBody.Part recipePart = null;

    if (model.getFile() != null) {
      // MediaType.parse returns null for a malformed content type, and the file body is then
      // created without any content type.
      RequestBody requestFile =
              RequestBody.create(MediaType.parse(model.getContentType()), model.getFile());
      // The part is named "file" and carries the file's own name. For example, a file at
      // /sdcard/Pictures/cake.jpg is uploaded with filename cake.jpg.
      recipePart = MultipartBody.Part.createFormData("file", model.getFile().getName(), requestFile);
    }

    Call<Void> call = recipeServiceV1.save(requestBody, recipePart);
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


  /**
   * text goes to the service exactly as given; neither empty nor null text is checked here.
   */
  public LiveData<ApiResponse<RecipePaginationModel>> search(String text, int page) {
    final MutableLiveData<ApiResponse<RecipePaginationModel>> liveData = new MutableLiveData<>();
    Call<RestRecipePaginationModel> call = recipeServiceV1.search(text, page);

    call.enqueue(new Callback<RestRecipePaginationModel>() {
      @Override
      public void onFailure(Call<RestRecipePaginationModel> call, Throwable t) {
        // Built as a raw ApiResponse, so its type is not checked against RecipePaginationModel; it
        // carries only the throwable.
        ApiResponse apiResponse = new ApiResponse();
        apiResponse.setThrowable(t);

        liveData.setValue(apiResponse);
      }

      @Override
      public void onResponse(Call<RestRecipePaginationModel> call, Response<RestRecipePaginationModel> response) {
        ApiResponse<RecipePaginationModel> apiResponse = new ApiResponse<>();
        apiResponse.setCode(response.code());

        if (response.code() == 200 && response.body() != null)
          apiResponse.setData(Rest2InternalRecipeMapper.mapToRecipePaginationModel(response.body()));

        liveData.setValue(apiResponse);
      }
    });

    return liveData;
  }

  /**
   * Mirrors publish: no data, and only the status code or the failure is published.
   */
  public LiveData<ApiResponse> unPublish(int id) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    Call<Void> call = recipeServiceV1.unPublish(id);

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

  /**
   * Uses the same multipart layout as save (a JSON part plus an optional part named "file") but
   * goes to the update endpoint, with no separate id argument passed to the service.
   */
  public LiveData<ApiResponse> update(RecipeUpdateModel model) {
    final MutableLiveData<ApiResponse> liveData = new MutableLiveData<>();
    RestRecipeUpdateRequest updateRequest = Internal2RestRecipeMapper.mapToRecipeUpdateModel(model);
    RequestBody requestBody = RequestBody.create(MultipartBody.FORM, new Gson().toJson(updateRequest));

    MultipartBody.Part requestFilePart = null;
    // Same file handling as save: the part stays null without a file, and the content type is
    // parsed from the model.
    if (model.getFile() != null) {
      RequestBody requestFile =
              RequestBody.create(MediaType.parse(model.getContentType()), model.getFile());
      requestFilePart = MultipartBody.Part.createFormData("file", model.getFile().getName(), requestFile);
    }

    Call<Void> call = recipeServiceV1.update(requestBody, requestFilePart);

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
}
