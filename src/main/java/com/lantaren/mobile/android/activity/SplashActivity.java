/*
 * Runs the startup checks as a chain of LiveData callbacks, where each step starts the next one
 * only when it succeeds. onCreate logs the open time, stores the result of getIpAddress() in
 * FriseStore.IP and calls serverStatus. That leads to getApplicationStatus, and from there either
 * to the forced update dialog or to the device check. A registered device signs in after a short
 * pause, while an unregistered one is saved first and then signed in. A failed server, application
 * or save step shows a toast and ends the chain, so the splash screen stays on screen.
 * deviceViewModel must be set before serverStatus runs.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.dialog.WarningDialog;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ApplicationModel;
import com.lantaren.mobile.android.model.internal.device.DeviceModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.HelperService;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.viewmodel.DeviceViewModel;

import java.util.Date;

public class SplashActivity extends BaseAuthActivity {

	private DeviceViewModel deviceViewModel;

	private void getApplicationStatus(){
		deviceViewModel.getApplication().observe(this, new Observer<ApiResponse<ApplicationModel>>() {
			@Override
			public void onChanged(@Nullable ApiResponse<ApplicationModel> applicationModelApiResponse) {

				// A failed response or one with no data shows that the server is not available.
				if (applicationModelApiResponse.isSuccessful()
					&& applicationModelApiResponse.isDataExist())
				{
					ApplicationModel applicationModel = applicationModelApiResponse.getData();

					// A forced update blocks the app until the user updates it.
					if (applicationModel.isForceUpdate()) {
						showForceUpdateDialog(applicationModel);
					}else{
						isDeviceRegistered();
					}
				}
				else {
					Toast.makeText(SplashActivity.this, getResources().getString(R.string.error_server_is_not_available), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Asks whether the device, keyed by getAndroidId(), is already saved. Any unsuccessful reply,
	 * not only one meaning the device is missing, leads to saveDevice.
	 */
	private void isDeviceRegistered(){
		deviceViewModel.isDeviceSaved(getAndroidId()).observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(@Nullable ApiResponse apiResponse) {
				if (apiResponse.isSuccessful()){
					splashSleep();
				}
				else {
					saveDevice();
				}
			}
		});
	}

	private IWarningClickListener onUpdateDialogClickListener (final ApplicationModel model){
		return new IWarningClickListener() {
			@Override
			public void onCancel() {
				finish();
			}

			@Override
			public void onOk() {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.getAppPackageName())));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getMarketUrl())));
				}
			}
		};
	}

	private void openEventLog(){
		Bundle params = new Bundle();
		Date openDate = new Date();
		String openDateStr = openDate.toString();
		params.putString("open_time", openDateStr);
		// The parameter holds Date.toString() of the current time, formatted in the device's
		// default time zone.
		firebaseAnalytics.logEvent("app_open_time", params);
	}

	private void saveDevice(){
		// Declared final so the callback stores the same model that was sent, once the server
		// accepts it.
		final DeviceModel deviceModel = getDeviceModel();
		deviceViewModel.save(deviceModel).observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(@Nullable ApiResponse apiResponse) {
				if (apiResponse.isSuccessful()){
					saveDeviceModel(deviceModel);
					autoSignIn();
				}
				else {
					Toast.makeText(SplashActivity.this, getResources().getString(R.string.error_device_registration), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void serverStatus(){
		deviceViewModel.serverStatus().observe(this, new Observer<ApiResponse>() {
			@Override
			public void onChanged(@Nullable ApiResponse apiResponse) {
				if (apiResponse.isSuccessful()){
					getApplicationStatus();
				}
				else {
					Toast.makeText(SplashActivity.this, getResources().getString(R.string.error_server_is_not_available), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * The worker thread only waits; autoSignIn is handed to the main thread, where LiveData may be
	 * observed. It sits in finally, so it still runs if the sleep is interrupted.
	 */
	private void splashSleep(){
		new Thread(){
			@Override
			public void run() {
				try {
					// Waits 400 ms before signing in, so the splash stays visible briefly for a
					// device that is already registered.
					sleep(400);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				finally {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							autoSignIn();
						}
					});
				}
			}
		}.start();
	}

	protected void showForceUpdateDialog(ApplicationModel model){
		WarningDialog warningDialog = new WarningDialog();
		warningDialog.setTitle(getResources().getString(R.string.warning));
		warningDialog.setText(getResources().getString(R.string.warn_forget_force_update));
		warningDialog.setOkText(getResources().getString(R.string.update));

		// Only the positive button is active, and setCancelable(false) stops back presses and
		// outside touches from dismissing the dialog, so the update button is its one active
		// action.
		warningDialog.setClickListener(onUpdateDialogClickListener(model));
		warningDialog.setPositiveButtonActive(true);
		warningDialog.setNegativeButtonActive(false);
		warningDialog.setCancelable(false);
		warningDialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HelperService.makeFullScreen(getWindow());
		setContentView(R.layout.activity_splash);
		LocaleManager.setInitialLanguage(getApplicationContext());

		openEventLog();

		deviceViewModel = ViewModelProviders.of(this, authorizationViewModelFactory).get(DeviceViewModel.class);

		// Set before serverStatus starts the first request.
		FriseStore.IP = getIpAddress();

		serverStatus();
	}

	@Override
	protected void onPause() {
		// Finishing on every pause removes the splash screen from the back stack, so leaving it,
		// for example for the store page, does not come back to it.
		super.onPause();
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
