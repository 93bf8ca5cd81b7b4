/*
 * Adds the sign-in flow on top of BaseActivity. signIn sends the credentials, and on success
 * stores them, logs an analytics event and loads the user. loadUserInfo copies the user's id and
 * language into FriseStore and switches the locale. It then opens UpdatePasswordActivity when a
 * password change is required, or calls enterApp otherwise. enterApp waits for the timeline
 * response, sets FriseStore.stateActive so BaseActivity stops redirecting, and opens
 * NavigationActivity. autoSignIn replays the stored model, and a device model built from the
 * Android id and build info is cached in preferences.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.AuthorizationViewModelFactory;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.TimelineModel;
import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.model.internal.user.CredentialModel;
import com.lantaren.mobile.android.model.internal.user.UserModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.service.WebService;
import com.lantaren.mobile.android.viewmodel.AuthorizationViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;
import com.lantaren.mobile.android.viewmodel.UserViewModel;

import java.util.Date;
import java.util.List;

public class BaseAuthActivity extends BaseActivity {

    /**
     * Created per activity, unlike the timeline and user factories, which come from getInstance.
     */
    protected AuthorizationViewModelFactory authorizationViewModelFactory = new AuthorizationViewModelFactory();
    protected TimelineViewModelFactory timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    protected UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();

    protected AuthorizationViewModel authorizationViewModel;
    protected TimelineViewModel timelineViewModel;
    protected UserViewModel userViewModel;

    protected WebService webService;

    /**
     * Same lookup as the private reader in BaseActivity, which this class cannot call; it uses the
     * shared gson, so it needs onCreate first.
     */
    private AuthorizationModel getAuthorizationModel() {

        String data = preferences.getString("AUTHORIZATION_MODEL", null);

        if (StringUtils.isNullOrEmpty(data)) {
            return null;
        }

        return gson.fromJson(data, AuthorizationModel.class);
    }

    /**
     * On success, FriseStore and the locale are updated before routing. On failure the loader is
     * hidden, a toast is shown and the user goes back to ContinueActivity.
     */
    private void loadUserInfo() {

        userViewModel.getUser().observe(this, new Observer<ApiResponse<UserModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<UserModel> response) {

                if (response.isSuccessful()) {
                    UserModel userModel = response.getData();
                    FriseStore.AUTHENTICATED_USER_ID = userModel.getId();
                    FriseStore.LANG = userModel.getLang();

                    LocaleManager.setNewLocale(getApplicationContext(), userModel.getLang());

                    if (userModel.isUpdatePassword()) {
                        openUpdatePassword(true);
                    } else {
                        enterApp(true);
                    }
                } else {

                    hideLoadingDialog();

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_user_is_not_loaded), Toast.LENGTH_SHORT).show();
                    openContinueActivity();
                }
            }
        });
    }

    private void openContinueActivity() {

        // Started without flags, then this screen finishes so back does not return to it.
        startActivity(new Intent(getApplicationContext(), ContinueActivity.class));
        finish();
    }

    private void openTimeline(boolean flag) {

        Intent intent = new Intent(getApplicationContext(), NavigationActivity.class);

        // loadUserInfo's call to enterApp passes true here; the skip button in ContinueActivity
        // passes false, leaving the task as it is.
        if (flag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);
    }

    private void openUpdatePassword(boolean flag) {

        Intent intent = new Intent(getApplicationContext(), UpdatePasswordActivity.class);

        // Same flag handling as openTimeline; loadUserInfo passes true.
        if (flag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        startActivity(intent);
    }

    protected void saveDeviceModel(DeviceModel deviceModel) {

        // Stored under DEVICE_MODEL with a synchronous commit, so getDeviceModel finds it on its
        // next call.
        preferencesEditor.putString("DEVICE_MODEL", gson.toJson(deviceModel));
        preferencesEditor.commit();
    }

    protected void logSignUpEvent(String email) {

        Bundle params = new Bundle();
        params.putString("sign_up_email", email);
        // Date.toString gives the local time in the default Java date format.
        params.putString("sign_up_date", new Date().toString());

        firebaseAnalytics.logEvent("sign_up", params);
    }

    /**
     * The loader is shown first and hidden once the timeline responds. getProfile is only
     * triggered here and is not observed.
     */
    protected void enterApp(final boolean flag) {

        showLoadingDialog();
        userViewModel.getProfile();

        timelineViewModel.getTimeline().observe(this, new Observer<ApiResponse<List<TimelineModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<TimelineModel>> response) {
                // The response is not checked, so success and failure alike set stateActive,
                // finish this screen and open the timeline.
                FriseStore.stateActive = true;

                finish();
                openTimeline(flag);
                hideLoadingDialog();
            }
        });
    }

    protected void autoSignIn() {

        AuthorizationModel authorizationModel = getAuthorizationModel();

        if (authorizationModel != null) {
            // Marks the attempt as automatic, so that in signIn a failure sends the user to
            // ContinueActivity.
            authorizationModel.setAutoLogin(true);
            signIn(authorizationModel);

        } else {
            openContinueActivity();
        }
    }

    protected void logSignInEvent(String email) {

        Bundle params = new Bundle();
        params.putString("sign_in_email", email);
        params.putString("sign_in_date", new Date().toString());

        firebaseAnalytics.logEvent("sign_in", params);
    }

    protected String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * On the first call it creates and saves the model; later calls return the stored copy. So the
     * name and language saved the first time stay fixed even if FriseStore.LANG changes later.
     */
    protected DeviceModel getDeviceModel() {

        String data = preferences.getString("DEVICE_MODEL", null);

        DeviceModel deviceModel;

        if (StringUtils.isNullOrEmpty(data)) {
            deviceModel = createDeviceModel();
            saveDeviceModel(deviceModel);

        } else {

            deviceModel = gson.fromJson(data, DeviceModel.class);
        }

        return deviceModel;
    }

    protected DeviceModel createDeviceModel() {

        DeviceModel deviceModel = new DeviceModel();
        deviceModel.setDeviceId(getAndroidId());
        // For example, Build.DEVICE "a" and Build.MODEL "b" give the name "a-b".
        deviceModel.setDeviceName(String.format("%s-%s", Build.DEVICE, Build.MODEL));
        // Takes whatever language FriseStore holds at the moment of creation.
        deviceModel.setDeviceLang(FriseStore.LANG);

        return deviceModel;
    }

    protected void logSkipTryEvent() {

        Bundle params = new Bundle();
        params.putString("skip_try_date", new Date().toString());

        firebaseAnalytics.logEvent("skip_try", params);
    }

    /**
     * Drops the profile and timeline held by the user and timeline view models; ContinueActivity
     * calls this when it is created.
     */
    protected void resetViewModels() {
        userViewModel.setProfile(null);
        timelineViewModel.setTimeline(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs first so that preferences and gson exist before the view models are used.
        // ViewModelProviders scopes each view model to this activity.
        super.onCreate(savedInstanceState);
        webService = WebService.getInstance();
        authorizationViewModel = ViewModelProviders.of(this, authorizationViewModelFactory).get(AuthorizationViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);
        userViewModel = ViewModelProviders.of(this, userViewModelFactory).get(UserViewModel.class);
    }

    public void signIn(final AuthorizationModel authorizationModel) {

        // Clears any earlier token in FriseStore before the request is sent.
        FriseStore.TOKEN = "";

        authorizationViewModel.signIn(authorizationModel).observe(this, new Observer<ApiResponse<CredentialModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<CredentialModel> response) {

                if (response.isSuccessful()) {
                    // Credentials are saved only after a successful sign-in. When the server
                    // rejects them they are removed, so a rejected login is not retried by
                    // autoSignIn. No answer or a server error keeps them for the next start.
                    saveAuthorizationModel(authorizationModel);
                    logSignInEvent(authorizationModel.getUsername());

                    loadUserInfo();
                } else {

                    hideLoadingDialog();

                    // A code from 400 to 499, for example 401, counts as rejected credentials. A
                    // 5xx or any other code shows the server-unavailable message instead.
                    if (response.getCode() >= 400 && response.getCode() < 500) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_email_or_password_incorrect), Toast.LENGTH_SHORT).show();
                        clearAuthorizationModel();
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_server_is_not_available), Toast.LENGTH_SHORT).show();
                    }

                    // Only an automatic attempt leaves this screen; a manual attempt stays on its
                    // form.
                    if (authorizationModel.isAutoLogin()) {
                        openContinueActivity();
                    }
                }
            }
        });
    }
}
