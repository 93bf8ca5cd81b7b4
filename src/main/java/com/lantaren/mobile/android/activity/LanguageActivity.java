/*
 * Lets the user pick the app language from a server-supplied list. If the choice differs from the
 * stored setting, it saves it and restarts the app. onCreate wires the adapter over the shared
 * models list and then calls loadLanguages; once languages arrive, loadSettings fetches the user
 * settings and marks the stored language as selected. Taps move the single selection flag and set
 * currentLanguage. saveSettings is reached from the Save button and from Back, needs both
 * settingsDetailModel and currentLanguage, and sends a full settings update with only the language
 * changed; on success it switches the locale, logs the change and restarts from the splash screen.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.LanguageAdapter;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.model.internal.setting.SettingsDetailModel;
import com.lantaren.mobile.android.model.internal.shopping.SettingsUpdateRequest;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.viewmodel.LanguageViewModel;
import com.lantaren.mobile.android.viewmodel.SettingsViewModel;
import com.lantaren.mobile.android.viewmodel.TimelineViewModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; assigning a new list would leave the adapter showing the old one.
     */
    private List<LanguageModel> models = new ArrayList<>();
    private LanguageAdapter adapter;

    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();
    private TimelineViewModelFactory timelineViewModelFactory = TimelineViewModelFactory.getInstance();
    private LanguageViewModel languageViewModel;
    private SettingsViewModel settingsViewModel;
    private TimelineViewModel timelineViewModel;

    private SettingsDetailModel settingsDetailModel;
    /**
     * The language currently marked selected; null until settings load or the user taps an item,
     * and saveSettings does nothing while it is null.
     */
    private LanguageModel currentLanguage;

    /**
     * Keeps exactly one item selected: every flag is cleared before the tapped position is set, so
     * tapping position 2 after position 0 leaves only position 2 checked.
     */
    private IRecyclerViewItemClickListener getRecyclerViewItemClickListener() {

        return new IRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                for(LanguageModel model : models)
                    model.setSelected(false);

                models.get(position).setSelected(true);

                currentLanguage = models.get(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View view, int position) { }
        };
    }

    private void  loadLanguages() {

        // Settings are requested only after a successful, non-empty language list, because
        // setCheckedLanguageById looks the stored id up in models; the loading dialog also stays
        // up until that point.
        languageViewModel.getAll().observe(this, new Observer<ApiResponse<List<LanguageModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<LanguageModel>> listApiResponse) {

                if(listApiResponse.isSuccessful() && listApiResponse.isDataExist()) {

                    models.clear();
                    models.addAll(listApiResponse.getData());

                    adapter.notifyDataSetChanged();

                    loadSettings();
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * CLEAR_TOP together with finish() drops this screen, so the app starts over from the splash
     * screen after the language change.
     */
    private void restartApp() {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Sets the flag on the model whose id matches and clears it on all others; if no id matches,
     * every item ends up unchecked and currentLanguage keeps its previous value.
     */
    private void setCheckedLanguageById(int langId) {

        for(LanguageModel model : models) {

            boolean isCheck = false;

            if(model.getId() == langId) {

                isCheck = true;
                currentLanguage = model;
            }

            model.setSelected(isCheck);
        }

        adapter.notifyDataSetChanged();
    }

    void loadSettings() {

        settingsViewModel.get().observe(this, new Observer<ApiResponse<SettingsDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<SettingsDetailModel> settingsDetailModelApiResponse) {

                if(settingsDetailModelApiResponse.isSuccessful() && settingsDetailModelApiResponse.isDataExist()) {

                    SettingsDetailModel model = settingsDetailModelApiResponse.getData();
                    // Kept so saveSettings can compare the stored language id and copy the other
                    // settings unchanged into the update request.
                    settingsDetailModel = model;

                    setCheckedLanguageById(model.getLanguageId());
                }
            }
        });
    }

    /**
     * Records the authenticated user id as a string and the selected language code; it runs only
     * from the update callback, after currentLanguage has been checked as non-null.
     */
    protected void logLanguageChangedEvent() {

        Bundle bundle = new Bundle();
        bundle.putString("user_id", Integer.toString(FriseStore.AUTHENTICATED_USER_ID));
        bundle.putString("language", currentLanguage.getLang());
        firebaseAnalytics.logEvent("language_changed_event", bundle);
    }

    /**
     * The toolbar's up arrow closes the screen without saving, unlike Back.
     */
    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    /**
     * Back runs the same save path as the Save button, so leaving with a changed language sends
     * the update, while an unchanged one just finishes.
     */
    @Override
    public void onBackPressed() {
        saveSettings();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_language);

        ButterKnife.bind(this);

        showLoadingDialog();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        adapter = new LanguageAdapter(LanguageActivity.this, models);
        adapter.setClickListener(getRecyclerViewItemClickListener());

        recyclerView.setLayoutManager(new LinearLayoutManager(LanguageActivity.this));
        recyclerView.setAdapter(adapter);

        languageViewModel = ViewModelProviders.of(this, userViewModelFactory).get(LanguageViewModel.class);
        settingsViewModel = ViewModelProviders.of(this, userViewModelFactory).get(SettingsViewModel.class);
        timelineViewModel = ViewModelProviders.of(this, timelineViewModelFactory).get(TimelineViewModel.class);

        loadLanguages();
    }

    @OnClick(R.id.btnSave)
    void saveSettings() {

        // There is nothing to compare until both the settings and a selection exist, so the call
        // returns without finishing the screen.
        if(settingsDetailModel == null || currentLanguage == null)
            return;

        // Example: a stored id of 1 and a selected id of 2 gives true and sends an update; equal
        // ids close the screen with no request.
        boolean isLangChanged = settingsDetailModel.getLanguageId() != currentLanguage.getId();

        if(!isLangChanged) {
            finish();
            return;
        }

        // Every other field is copied from the loaded settings, so the update changes only the
        // language.
        SettingsUpdateRequest request = new SettingsUpdateRequest();
        request.setId(settingsDetailModel.getId());
        request.setRecipeMatchRate(settingsDetailModel.getRecipeMatchRate());
        request.setAddShoppingListWhenDecrease(settingsDetailModel.isAddShoppingListWhenDecrease());
        request.setMailNotification(settingsDetailModel.isMailNotification());
        request.setNewRecipeNotification(settingsDetailModel.isNewRecipeNotification());
        request.setRecipeSuggestionNotification(settingsDetailModel.isRecipeSuggestionNotification());
        request.setLanguageChanged(true);
        request.setLanguageId(currentLanguage.getId());

        settingsViewModel.update(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {

                if(apiResponse.isSuccessful()) {

                    // The locale is switched and the event logged only after the server accepts
                    // the change, and the restart comes last because it finishes this activity.
                    LocaleManager.setNewLocale(getApplicationContext(), currentLanguage.getLang());
                    timelineViewModel.setTimeline(null);

                    logLanguageChangedEvent();
                    restartApp();
                }
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
