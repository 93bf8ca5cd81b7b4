/*
 * Shows and saves two notification switches from the user's settings. onCreate binds the views and
 * starts loadSettings, whose callback stores the loaded model and sets the switches. The toolbar's
 * up arrow calls saveSettings. That sends an update built from the stored model plus the two
 * switch values and closes the screen on success.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.viewmodel.SettingsViewModel;

public class NotificationSettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swtNewRecipes)
    Switch swtNewRecipes;

    @BindView(R.id.swtRecipeSuggestion)
    Switch swtRecipeSuggestion;

    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();
    private SettingsViewModel settingsViewModel;

    /**
     * Null until the settings load; saveSettings relies on it to fill the fields this screen does
     * not show.
     */
    private SettingsDetailModel settingsDetailModel;

    void updateSwitches(SettingsDetailModel model) {
        swtNewRecipes.setChecked(model.isNewRecipeNotification());
        swtRecipeSuggestion.setChecked(model.isRecipeSuggestionNotification());
    }

    void loadSettings() {

        settingsViewModel.get().observe(this, new Observer<ApiResponse<SettingsDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<SettingsDetailModel> settingsDetailModelApiResponse) {

                // Only a successful response with data updates the switches, so on failure they
                // keep their layout defaults and saving is skipped because the model stays null.
                if(settingsDetailModelApiResponse.isSuccessful() && settingsDetailModelApiResponse.isDataExist()) {

                    settingsDetailModel = settingsDetailModelApiResponse.getData();
                    updateSwitches(settingsDetailModelApiResponse.getData());
                }
            }
        });
    }

    void saveSettings() {

        // Settings not loaded yet: nothing to save
        if(settingsDetailModel == null) {
            finish();
            return;
        }

        // Fields outside this screen are copied unchanged; the language id is not set and
        // languageChanged is false, so this update is marked as not changing the language.
        SettingsUpdateRequest request = new SettingsUpdateRequest();
        request.setId(settingsDetailModel.getId());
        request.setRecipeMatchRate(settingsDetailModel.getRecipeMatchRate());
        request.setAddShoppingListWhenDecrease(settingsDetailModel.isAddShoppingListWhenDecrease());
        request.setMailNotification(settingsDetailModel.isMailNotification());
        request.setNewRecipeNotification(swtNewRecipes.isChecked());
        request.setRecipeSuggestionNotification(swtRecipeSuggestion.isChecked());
        request.setLanguageChanged(false);

        settingsViewModel.update(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {

                // On failure the screen stays open, so the user can retry with the same switch
                // states.
                if(apiResponse.isSuccessful()) {
                    finish();
                }
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_notification_settings);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        settingsViewModel = ViewModelProviders.of(this, userViewModelFactory).get(SettingsViewModel.class);
        loadSettings();
    }

    /**
     * Returns true right away, while the screen closes only when saveSettings finishes it.
     */
    @Override
    public boolean onSupportNavigateUp() {

        saveSettings();
        return true;
    }
}
