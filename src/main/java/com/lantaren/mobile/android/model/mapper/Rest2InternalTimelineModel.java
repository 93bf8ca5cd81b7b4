/*
 * Converts timeline sections from the REST layer into TimelineModel objects, each holding an id, a
 * title, a stock flag and recipe previews mapped by Rest2InternalRecipeMapper.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.rest.timeline.RestTimelineModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalTimelineModel {

    public static TimelineModel mapToTimelineModel(RestTimelineModel restTimelineModel){
        TimelineModel timeline = new TimelineModel();
        timeline.setId(restTimelineModel.getId());
        timeline.setTitle(restTimelineModel.getTitle());
        timeline.setStock(restTimelineModel.isStock());
        // When the REST recipes list is null, setRecipes is not called. The field then keeps
        // whatever a new TimelineModel starts with, instead of receiving an empty list.
        if (restTimelineModel.getRecipes() != null)
            timeline.setRecipes(Rest2InternalRecipeMapper.mapToRecipePreviewModels(restTimelineModel.getRecipes()));
        return timeline;
    }

    public static List<TimelineModel> mapToTimelineModels(List<RestTimelineModel> restTimelineModels){
        List<TimelineModel> timelines = new ArrayList<>();
        // A null list yields an empty list; sections keep their source order.
        if (restTimelineModels != null){
            for (RestTimelineModel timelineModel : restTimelineModels)
                timelines.add(mapToTimelineModel(timelineModel));
        }
        return timelines;
    }

}
