/*
 * Base for the app's screens. In onCreate it sets up the "frise-app" preferences, a Gson instance
 * and Firebase Analytics, and the context is wrapped by LocaleManager before that. On each resume
 * it restarts the app from SplashActivity when FriseStore.stateActive is false, unless the screen
 * is one of the sign-in related activities listed in onResume. The authorization model is kept as
 * JSON under AUTHORIZATION_MODEL, and subclasses save, test and clear it through the protected
 * helpers. Those helpers need onCreate to have run first, because the preference fields are null
 * before it.
 */
package com.lantaren.mobile.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.dialog.WarningDialog;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.service.StringUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

public class BaseActivity extends AppCompatActivity {

    protected Gson gson;
    protected SharedPreferences.Editor preferencesEditor;
    protected SharedPreferences preferences;

    protected FirebaseAnalytics firebaseAnalytics;

    private Dialog dialog;

    /**
     * Returns null when the key is missing or holds an empty string; otherwise parses the stored
     * JSON into an AuthorizationModel.
     */
    private AuthorizationModel getAuthorizationModel() {

        String data = preferences.getString("AUTHORIZATION_MODEL", null);

        if (StringUtils.isNullOrEmpty(data)) {
            return null;
        }

        return new Gson().fromJson(data, AuthorizationModel.class);
    }

    /**
     * OK opens ContinueActivity with CLEAR_TOP and NEW_TASK and then finishes this screen; cancel
     * does nothing here.
     */
    private IWarningClickListener onWarningDialogClickListener() {

        return new IWarningClickListener() {
            @Override
            public void onOk() {

                Intent intent = new Intent(getApplicationContext(), ContinueActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * With CLEAR_TOP, an existing SplashActivity in the task has the activities above it removed
     * rather than gaining a second copy.
     */
    private void reloadApplication() {

        finish();

        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * commit writes synchronously, so hasAuthorizationModel sees the new value as soon as this
     * returns.
     */
    protected void saveAuthorizationModel(AuthorizationModel authorizationModel) {

        preferencesEditor.putString("AUTHORIZATION_MODEL", gson.toJson(authorizationModel));
        preferencesEditor.commit();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale-wrapped context is passed to super, so it is in place before onCreate
        // inflates anything.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    /**
     * Uses the label resource from this activity's manifest entry; labelRes 0 means none was set,
     * and the current title is kept.
     */
    protected void loadActivityTitle() {

        try {
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if (activityInfo.labelRes != 0) {
                setTitle(activityInfo.labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected boolean hasAuthorizationModel() {
        return getAuthorizationModel() != null;
    }

    protected void showSignInWarning() {

        // The localized "warning" string is also used as the fragment tag.
        String tag = getResources().getString(R.string.warning);

        WarningDialog dialog = new WarningDialog();
        dialog.setTitle(getResources().getString(R.string.warning));
        dialog.setText(getResources().getString(R.string.warn_need_to_sign_in));
        dialog.setOkText(getResources().getString(R.string.sign_in));
        dialog.setClickListener(onWarningDialogClickListener());
        dialog.setPositiveButtonActive(true);
        dialog.setNegativeButtonActive(true);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), tag);
    }

    protected void clearAuthorizationModel() {
        preferencesEditor.remove("AUTHORIZATION_MODEL");
        preferencesEditor.commit();
    }

    /**
     * Each call creates a new Dialog and overwrites the field, so hideLoadingDialog reaches only
     * the most recently shown one.
     */
    protected void showLoadingDialog() {

        dialog = new Dialog(this, R.style.AppThemeNoStatusBarMove);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setContentView(R.layout.view_loading);
        dialog.show();
    }

    public String getIpAddress() {

        WifiManager mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();

        // formatIpAddress turns the int IPv4 value held by WifiInfo into dotted-quad text.
        return Formatter.formatIpAddress(wifiInfo.getIpAddress());
    }

    protected void hideLoadingDialog() {
        // Does nothing when showLoadingDialog has never run.
        if (dialog != null) dialog.dismiss();
    }

    protected void hideLoadingDialogDelayed() {

        // hide the loading dialog after 150 ms

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
            }
        }, 150);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Subclasses depend on this order: gson and the preference fields exist only after this
        // super call returns.
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        loadActivityTitle();

        gson = new Gson();
        preferences = getSharedPreferences("frise-app", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These screens stay usable before the app state is active.
        boolean access = this instanceof SplashActivity
                || this instanceof ContinueActivity
                || this instanceof AgreementActivity
                || this instanceof SignInActivity
                || this instanceof ForgetPasswordActivity
                || this instanceof UpdatePasswordActivity
                || this instanceof SignUpActivity;

        // stateActive becomes true in BaseAuthActivity.enterApp. Until then, any other screen that
        // resumes is replaced by a restart from splash, and the lines below still run after that
        // restart is requested.
        if (!FriseStore.stateActive && !access) {
            reloadApplication();
        }

        loadActivityTitle();
        // Portrait is enforced again on every resume.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
