/*
 * Converts user-related REST payloads into internal models: profile details, the sign response,
 * user previews, paged follow lists and account settings. Preview mapping is the shared piece:
 * mapToUserPreviewModels wraps mapToUserPreviewModel. The follow pagination here and the group
 * mapper both build their user lists through these two methods. Fields are copied one to one with
 * no validation or defaults.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.model.internal.user.UserFollowPaginationModel;
import com.lantaren.mobile.android.model.internal.user.UserModel;
import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;
import com.lantaren.mobile.android.model.rest.user.RestSettingsDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestUserDetailModel;
import com.lantaren.mobile.android.model.rest.user.RestUserFollowPaginationModel;
import com.lantaren.mobile.android.model.rest.user.RestUserPreviewModel;
import com.lantaren.mobile.android.model.rest.user.RestUserSignModel;

import java.util.ArrayList;
import java.util.List;

public class Rest2InternalUserMapper {

    /**
     * Detail differs from preview by adding the isFollowing flag. The recipe, follower and
     * following counts are copied as reported.
     */
    public static UserDetailModel mapToUserDetailModel(RestUserDetailModel userDetailModel){
        UserDetailModel user = new UserDetailModel();
        user.setId(userDetailModel.getId());
        user.setEmail(userDetailModel.getEmail());
        user.setFullName(userDetailModel.getFullName());
        user.setRecipeCount(userDetailModel.getRecipeCount());
        user.setFollowerCount(userDetailModel.getFollowerCount());
        user.setFollowingCount(userDetailModel.getFollowingCount());
        user.setImageUrl(userDetailModel.getImageUrl());
        user.setFollowing(userDetailModel.isFollowing());
        return user;
    }

    /**
     * Builds the UserModel from the sign response: id, email, lang, privileges and the
     * updatePassword flag.
     */
    public static UserModel mapToSignModel(RestUserSignModel restUserSignModel){
        UserModel user = new UserModel();
        user.setId(restUserSignModel.getId());
        user.setEmail(restUserSignModel.getEmail());
        user.setLang(restUserSignModel.getLang());
        user.setPrivileges(restUserSignModel.getPrivileges());
        user.setUpdatePassword(restUserSignModel.isUpdatePassword());
        return user;
    }

    /**
     * A null argument throws NullPointerException, so callers with optional users, such as a group
     * request's creator, need the value present.
     */
    public static UserPreviewModel mapToUserPreviewModel(RestUserPreviewModel userPreviewModel){
        UserPreviewModel user = new UserPreviewModel();
        user.setId(userPreviewModel.getId());
        user.setEmail(userPreviewModel.getEmail());
        user.setFullName(userPreviewModel.getFullName());
        user.setRecipeCount(userPreviewModel.getRecipeCount());
        user.setFollowerCount(userPreviewModel.getFollowerCount());
        user.setFollowingCount(userPreviewModel.getFollowingCount());
        user.setImageUrl(userPreviewModel.getImageUrl());
        return user;
    }

    public static List<UserPreviewModel> mapToUserPreviewModels(List<RestUserPreviewModel> userPreviewModels){
        List<UserPreviewModel> users = new ArrayList<>();
        // Null input yields an empty list; order follows the source.
        if (userPreviewModels != null){
            for (RestUserPreviewModel userPreviewModel : userPreviewModels)
                users.add(mapToUserPreviewModel(userPreviewModel));
        }
        return users;
    }

    /**
     * Paging counters are copied first. The users list is set only when present, so a null REST
     * list leaves the users field at the new model's starting value instead of an empty list.
     */
    public static UserFollowPaginationModel mapToFollowPaginationModel(RestUserFollowPaginationModel restUserFollowPaginationModel){
        UserFollowPaginationModel userFollowPagination = new UserFollowPaginationModel();
        userFollowPagination.setItemPerPage(restUserFollowPaginationModel.getItemPerPage());
        userFollowPagination.setPage(restUserFollowPaginationModel.getPage());
        userFollowPagination.setPageCount(restUserFollowPaginationModel.getPageCount());
        if (restUserFollowPaginationModel.getUsers() != null)
            userFollowPagination.setUsers(mapToUserPreviewModels(restUserFollowPaginationModel.getUsers()));
        return userFollowPagination;
    }

    public static SettingsDetailModel mapToSettingsDetailModel(RestSettingsDetailModel restSettingsDetailModel){
        SettingsDetailModel settings = new SettingsDetailModel();
        settings.setId(restSettingsDetailModel.getId());
        settings.setLanguageId(restSettingsDetailModel.getLanguageId());
        // Each boolean setting is read with its is-getter and passed to the setter of the same
        // name, so adding a setting means adding one matching line here.
        settings.setMailNotification(restSettingsDetailModel.isMailNotification());
        settings.setNewRecipeNotification(restSettingsDetailModel.isNewRecipeNotification());
        // recipeMatchRate is copied as delivered; no range is enforced here.
        settings.setRecipeMatchRate(restSettingsDetailModel.getRecipeMatchRate());
        settings.setRecipeSuggestionNotification(restSettingsDetailModel.isRecipeSuggestionNotification());
        settings.setAddShoppingListWhenDecrease(restSettingsDetailModel.isAddShoppingListWhenDecrease());
        return settings;
    }

}
