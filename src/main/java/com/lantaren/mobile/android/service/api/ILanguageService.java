/*
 * Declares one Retrofit call that fetches the whole language list as RestLanguageModel entries,
 * with no paging.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.language.RestLanguageModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ILanguageService {

    @GET("/mobile/api/v1/languages")
    Call<List<RestLanguageModel>> getAll();
}
