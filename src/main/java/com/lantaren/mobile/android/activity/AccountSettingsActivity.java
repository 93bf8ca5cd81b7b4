/*
 * Screen for viewing and editing two account settings, the recipe match rate and the
 * add-to-shopping-list switch. onCreate binds the views, attaches the seek bar listener and then
 * observes the settings; the first successful response fills the views and is kept as
 * settingsDetailModel. Saving builds an update request from the edited values and copies the
 * notification flags from that loaded model, so saveSettings needs the load to have finished. A
 * successful save refreshes the timeline and closes the screen, and the Up button saves instead of
 * simply leaving.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.viewmodel.SettingsViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

public class AccountSettingsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();
    private TimelineViewModelFactory timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    @BindView(R.id.swtAddShopping)
    Switch swtAddShopping;
    @BindView(R.id.lblRate)
    TextView lblRate;
    @BindView(R.id.seekMatchRate)
    SeekBar seekMatchRate;
    @BindView(R.id.btnSave)
    Button btnSave;
    /**
     * Last rounded value from the seek bar, sent as the new match rate; it stays 0 until the
     * listener fires.
     */
    private int matchRate;
    private SettingsViewModel settingsViewModel;
    private TimelineViewModel timelineViewModel;
    /**
     * Settings from the last successful load; saving reads its id and notification flags.
     */
    private SettingsDetailModel settingsDetailModel;

    private void seekbarInitialize() {
        // Runs before the listener is attached, so no rate update is triggered for this step.
        seekMatchRate.incrementProgressBy(10);
        seekMatchRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Snap the rate down to a multiple of ten
                int number_round = (progress / 10) * 10;
                // Example: progress 47 becomes 40, and the label and matchRate both get 40.
                lblRate.setText(Integer.toString(number_round));
                matchRate = number_round;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Fills the views from loaded settings without rounding the stored rate.
     */
    void showSettings(SettingsDetailModel settings) {
        lblRate.setText(Integer.toString(settings.getRecipeMatchRate()));
        // The listener is already attached, so a changed progress also updates matchRate through
        // onProgressChanged; if the progress is unchanged no callback runs.
        seekMatchRate.setProgress(settings.getRecipeMatchRate());
        swtAddShopping.setChecked(settings.isAddShoppingListWhenDecrease());
    }

    void observeSettings() {
        settingsViewModel.get().observe(this, new Observer<ApiResponse<SettingsDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<SettingsDetailModel> response) {
                // An unsuccessful or empty response changes nothing and leaves the loading dialog
                // showing.
                if (response.isSuccessful() && response.isDataExist()) {
                    settingsDetailModel = response.getData();
                    showSettings(response.getData());
                    hideLoadingDialogDelayed();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before the layout is inflated so the views use it.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_account_settings);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        showLoadingDialog();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Set up before the settings are observed, so the loaded rate can reach matchRate through
        // the listener.
        seekbarInitialize();

        settingsViewModel = ViewModelProviders.of(this, userViewModelFactory).get(SettingsViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);

        observeSettings();
    }

    /**
     * Leaving through Up saves first; the screen only closes if the update succeeds.
     */
    @Override
    public boolean onSupportNavigateUp() {
        saveSettings();
        return true;
    }

    @OnClick(R.id.btnSave)
    void saveSettings() {
        SettingsUpdateRequest request = new SettingsUpdateRequest();
        request.setId(settingsDetailModel.getId());
        request.setRecipeMatchRate(matchRate);
        request.setAddShoppingListWhenDecrease(swtAddShopping.isChecked());
        // Notification flags are not editable here, so the loaded values are sent back unchanged.
        request.setMailNotification(settingsDetailModel.isMailNotification());
        request.setNewRecipeNotification(settingsDetailModel.isNewRecipeNotification());
        request.setRecipeSuggestionNotification(settingsDetailModel.isRecipeSuggestionNotification());
        request.setLanguageChanged(false);
        settingsViewModel.update(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {
                if (response.isSuccessful()) {
                    // Clears the timeline held by the view model and asks for it again before
                    // closing.
                    timelineViewModel.setTimeline(null);
                    timelineViewModel.getTimeline();
                    finish();
                } else {
                    // On failure the screen stays open so the user can retry.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
