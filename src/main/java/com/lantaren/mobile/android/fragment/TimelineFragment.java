/*
 * Shows timeline entries from TimelineViewModel in a vertical list. onCreateView binds the
 * RecyclerView, gets the view model and attaches a TimelineAdapter over the models list. Each
 * onResume observes getTimeline again. Every successful response that carries data replaces the
 * list contents and redraws it.
 */
package com.lantaren.mobile.android.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.TimelineAdapter;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

import java.util.ArrayList;
import java.util.List;

public class TimelineFragment extends Fragment {

    @BindView(R.id.recyclerViewTimeline) RecyclerView recyclerViewTimeline;
    private TimelineAdapter adapter;
    private TimelineViewModel timelineViewModel;
    /**
     * Filled in place and given to TimelineAdapter, which is notified after each replacement.
     */
    private List<TimelineModel> models;
    private TimelineViewModelFactory timelineViewModelFactory;

    public TimelineFragment() {
        models = new ArrayList<>();
        // The factory comes from a shared instance rather than a new one per fragment.
        timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    }

    private void loadTimeline(){
        // The observer of an earlier resume is dropped, so one observer stays on the timeline.
        timelineViewModel.getTimeline().removeObservers(this);
        timelineViewModel.getTimeline()
                .observe(this, new Observer<ApiResponse<List<TimelineModel>>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<List<TimelineModel>> apiResponse) {
                        // Failed or empty responses keep the entries already shown.
                        if (apiResponse.isSuccessful() && apiResponse.isDataExist()){
                            // Clearing before adding makes each response replace the list rather
                            // than extend it.
                            models.clear();
                            models.addAll(apiResponse.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        ButterKnife.bind(this,view);
        // Built through the factory and scoped to this fragment; it is set here, before onResume
        // calls loadTimeline, which needs it.
        timelineViewModel = ViewModelProviders
                .of(this,timelineViewModelFactory)
                .get(TimelineViewModel.class);
        adapter = new TimelineAdapter(getContext(),models);
        // LinearLayoutManager lays items out vertically by default, one entry per row.
        recyclerViewTimeline.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewTimeline.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the timeline when the user comes back to this screen.
        loadTimeline();
    }
}
