/*
 * Declares one Retrofit call that fetches the timeline as a whole list, with no paging parameter.
 */
package com.lantaren.mobile.android.service.api;

import com.lantaren.mobile.android.model.rest.timeline.RestTimelineModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ITimelineService {

    @GET("/mobile/api/v1/timeline")
    Call<List<RestTimelineModel>> get();
}
