/*
 * Declares one Retrofit call returning the unit list as RestUnitModel entries, with no paging.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.unit.RestUnitModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface IUnitService {

    @GET("/mobile/api/v1/units")
    Call<List<RestUnitModel>> getAll();
}
