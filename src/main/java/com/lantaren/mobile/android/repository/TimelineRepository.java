/*
 * Exposes the timeline endpoint as LiveData through a single shared service instance. getTimeline
 * enqueues the request at once and returns a new LiveData that later receives one ApiResponse.
 * That response carries either the status code, with the mapped timeline list when the code is 200
 * and the body is present, or the failure's throwable.
 */
package com.lantaren.mobile.android.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.mapper.Rest2InternalTimelineModel;
import com.lantaren.mobile.android.model.rest.timeline.RestTimelineModel;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.service.api.ITimelineService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineRepository {

    /**
     * The field initializer runs while the static instance is built, so the service is looked up
     * from WebService once, during class initialisation.
     */
    private ITimelineService service = WebService.getInstance().getTimelineService();
    private static final TimelineRepository instance = new TimelineRepository();

    public static TimelineRepository getInstance() {
        return instance;
    }

    public LiveData<ApiResponse<List<TimelineModel>>> getTimeline() {
        final MutableLiveData<ApiResponse<List<TimelineModel>>> liveData = new MutableLiveData<>();
        service.get().enqueue(new Callback<List<RestTimelineModel>>() {
            @Override
            public void onResponse(Call<List<RestTimelineModel>> call, Response<List<RestTimelineModel>> response) {
                ApiResponse<List<TimelineModel>> apiResponse = new ApiResponse<>();
                apiResponse.setCode(response.code());
                // A 200 with a null body, or any other code such as 401, reports the code with no
                // data attached.
                if (response.code() == 200 && response.body() != null) {
                    apiResponse.setData(Rest2InternalTimelineModel.mapToTimelineModels(response.body()));
                }
                liveData.setValue(apiResponse);
            }

            @Override
            public void onFailure(Call<List<RestTimelineModel>> call, Throwable throwable) {
                ApiResponse<List<TimelineModel>> apiResponse = new ApiResponse<>();
                apiResponse.setThrowable(throwable);
                // setValue is also used here, so failure callbacks likewise need to arrive on the
                // main thread.
                liveData.setValue(apiResponse);
            }
        });
        return liveData;
    }
}
