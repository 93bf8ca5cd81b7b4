/*
 * Keeps the timeline LiveData in the ViewModel and fetches it from a TimelineRepository on first
 * use.
 */
package com.lantaren.mobile.android.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.repository.TimelineRepository;

import java.util.List;

public class TimelineViewModel extends ViewModel {

    private TimelineRepository repository;
    private LiveData<ApiResponse<List<TimelineModel>>> timeline = null;

    public TimelineViewModel(TimelineRepository repository) {
        this.repository = repository;
    }

    public LiveData<ApiResponse<List<TimelineModel>>> getTimeline() {
        // Only the first call, or a call after setTimeline(null), asks the repository; later calls
        // return the same LiveData.
        if (timeline == null) {
            timeline = repository.getTimeline();
        }

        return timeline;
    }

    public void setTimeline(LiveData<ApiResponse<List<TimelineModel>>> timeline) {
        // Replaces the cached LiveData; passing null makes the next getTimeline fetch it again.
        this.timeline = timeline;
    }
}
