/*
 * Converts user-related app models into REST bodies for credentials, settings updates, sign-in,
 * sign-up and profile updates. Each static method creates a new target and copies fields straight
 * across. A null input model therefore throws a NullPointerException at its first getter call. The
 * same AuthorizationModel feeds both the authorization body and the sign-in body.
 */
package com.lantaren.mobile.android.model.mapper;

import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.model.internal.user.UserSaveRequest;
import com.lantaren.mobile.android.model.internal.user.UserUpdateRequest;
import com.lantaren.mobile.android.model.rest.user.RestAuthorizationModel;
import com.lantaren.mobile.android.model.rest.user.RestSettingsUpdateRequest;
import com.lantaren.mobile.android.model.rest.user.RestSignInModel;
import com.lantaren.mobile.android.model.rest.user.RestSignUpModel;
import com.lantaren.mobile.android.model.rest.user.RestUserUpdateRequest;

public class Internal2RestUserMapper {

    /**
     * Copies the username and password only. It has the same content as mapToRestSignInModel; only
     * the target class differs.
     */
    public static RestAuthorizationModel mapToRestAuthorizationModel(AuthorizationModel model) {
        RestAuthorizationModel restModel = new RestAuthorizationModel();
        restModel.setUsername(model.getUsername());
        restModel.setPassword(model.getPassword());

        return restModel;
    }

    /**
     * Copies all eight settings fields, with languageChanged as the caller set it. recipeMatchRate
     * is passed as is, so it is 80 if the caller never changed it.
     */
    public static RestSettingsUpdateRequest mapToRestSettingsUpdateRequest(SettingsUpdateRequest model) {
        RestSettingsUpdateRequest restModel = new RestSettingsUpdateRequest();
        restModel.setId(model.getId());
        restModel.setLanguageChanged(model.isLanguageChanged());
        restModel.setLanguageId(model.getLanguageId());
        restModel.setAddShoppingListWhenDecrease(model.isAddShoppingListWhenDecrease());
        restModel.setMailNotification(model.isMailNotification());
        restModel.setNewRecipeNotification(model.isNewRecipeNotification());
        restModel.setRecipeSuggestionNotification(model.isRecipeSuggestionNotification());
        restModel.setRecipeMatchRate(model.getRecipeMatchRate());

        return restModel;
    }

    public static RestSignInModel mapToRestSignInModel(AuthorizationModel model) {
        RestSignInModel restModel = new RestSignInModel();
        restModel.setUsername(model.getUsername());
        restModel.setPassword(model.getPassword());

        return restModel;
    }

    /**
     * Sign-up sends the email, username, device language, password and full name. The language
     * comes from the save request's device language, not from UserModel's lang field.
     */
    public static RestSignUpModel mapToRestSignUpModel(UserSaveRequest model) {
        RestSignUpModel restModel = new RestSignUpModel();
        restModel.setEmail(model.getEmail());
        restModel.setUsername(model.getUsername());
        restModel.setDeviceLang(model.getDeviceLang());
        restModel.setPassword(model.getPassword());
        restModel.setFullName(model.getFullName());

        return restModel;
    }

    /**
     * Only the password, full name and imageChanged are copied; the request's file and content
     * type are not read here. A null password or name passes through as null.
     */
    public static RestUserUpdateRequest mapToRestUserUpdateRequest(UserUpdateRequest model) {
        RestUserUpdateRequest restModel = new RestUserUpdateRequest();
        restModel.setPassword(model.getPassword());
        restModel.setFullName(model.getFullName());
        restModel.setImageChanged(model.isImageChanged());

        return restModel;
    }

}
