/*
 * Converts group REST models into internal ones, handing every embedded user to
 * Rest2InternalUserMapper so user fields are mapped in one place. A group detail carries only its
 * id and member list. A member request carries its own fields plus a mapped creator.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.group.GroupDetailModel;
import com.lantaren.mobile.android.model.internal.group.GroupMemberRequestPreviewModel;
import com.lantaren.mobile.android.model.rest.group.RestGroupDetailModel;
import com.lantaren.mobile.android.model.rest.group.RestGroupMemberRequestPreviewModel;

public class Rest2InternalGroupMapper {

    public static GroupDetailModel mapToGroupDetailModel(RestGroupDetailModel groupDetailModel){
        GroupDetailModel group = new GroupDetailModel();
        group.setId(groupDetailModel.getId());
        // A null user list becomes an empty list through mapToUserPreviewModels.
        group.setUsers(Rest2InternalUserMapper.mapToUserPreviewModels(groupDetailModel.getUsers()));
        return group;
    }

    public static GroupMemberRequestPreviewModel mapToGroupMemberRequestPreviewModel(RestGroupMemberRequestPreviewModel groupMemberRequestPreviewModel){
        GroupMemberRequestPreviewModel request = new GroupMemberRequestPreviewModel();
        request.setId(groupMemberRequestPreviewModel.getId());
        request.setEmail(groupMemberRequestPreviewModel.getEmail());
        request.setGroupId(groupMemberRequestPreviewModel.getGroupId());
        request.setType(groupMemberRequestPreviewModel.getType());
        // The creator must be present: mapToUserPreviewModel calls its getters directly, so a null
        // creator throws NullPointerException.
        request.setCreator(Rest2InternalUserMapper.mapToUserPreviewModel(groupMemberRequestPreviewModel.getCreator()));
        return request;
    }

}
