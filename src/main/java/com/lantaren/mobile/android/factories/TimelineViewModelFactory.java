/*
 * Shares one TimelineViewModel, built on the TimelineRepository instance, among all callers of
 * create. The view model sits in a static field, so it outlives any one factory object. clear()
 * drops it, and the next create call builds a fresh one.
 */
package com.lantaren.mobile.android.factories;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.lantaren.mobile.android.repository.TimelineRepository;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

public class TimelineViewModelFactory implements ViewModelProvider.Factory {

    private static TimelineViewModelFactory instance = new TimelineViewModelFactory();
    /**
     * Static, unlike the repository field, so the static clear() can reset it without a factory
     * object.
     */
    private static TimelineViewModel timelineViewModel;
    private TimelineRepository timelineRepository = TimelineRepository.getInstance();

    public static void clear() {
        timelineViewModel = null;
    }

    public static TimelineViewModelFactory getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (TimelineViewModel.class.isAssignableFrom(modelClass)) {
            if (timelineViewModel == null)
                timelineViewModel = new TimelineViewModel(timelineRepository);
            return (T) timelineViewModel;
        }
        return null;
    }
}
