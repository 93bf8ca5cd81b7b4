/*
 * Shows the settings menu as a list of entries, each opening another activity, and handles
 * sign-out. onCreate binds the views, opens the "frise-app" preferences, and connects the adapter
 * to the shared models list before loadModels fills it, because loadModels notifies that adapter.
 * Tapping an entry starts its activity, using a request code when the entry is marked as needing a
 * restart. Sign-out clears the token held in FriseStore and the stored authorization, then starts
 * ContinueActivity in a fresh task.
 */
package com.lantaren.mobile.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.AppSettingsAdapter;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.AppSettingsModel;
import com.lantaren.mobile.android.service.FriseStore;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rviewSettings)
    RecyclerView rviewSettings;

    @BindView(R.id.lblVersion)
    TextView lblVersion;

    protected SharedPreferences preferences2;
    protected SharedPreferences.Editor preferencesEditor2;

    /**
     * Entries marked for restart are started with this request code.
     */
    private final int RESTART_CODE = 100;

    private AppSettingsAdapter adapter;
    private List<AppSettingsModel> models = new ArrayList<>();

    private IRecyclerViewItemClickListener getRecyclerViewItemClickListener(){
        return new IRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes models, the list the adapter displays.
                AppSettingsModel model = models.get(position);
                Intent intent = new Intent(getApplicationContext(), model.getCls());

                if(model.isRestart()) startActivityForResult(intent, RESTART_CODE);
                else startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {}
        };
    }

    private void loadModels(){

        // The list is cleared before being filled, so repeated calls do not add duplicate entries.
        models.clear();

        models.add(new AppSettingsModel(R.drawable.ic_user, R.string.menu_settings_account, AccountSettingsActivity.class, false));
        models.add(new AppSettingsModel(R.drawable.ic_notification, R.string.menu_settings_notifications, NotificationSettingsActivity.class, false));
        // Of the five entries, only the language entry is flagged for restart.
        models.add(new AppSettingsModel(R.drawable.ic_global, R.string.menu_settings_languages, LanguageActivity.class, true));
        models.add(new AppSettingsModel(R.drawable.ic_contract, R.string.menu_settings_legal_information, AgreementActivity.class, false));
        models.add(new AppSettingsModel(R.drawable.ic_email, R.string.menu_settings_feedback, FeedbackActivity.class, false));

        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppThemeNoStatusBarMove);

        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The preferences are private to the app, and the editor created here is the one signOut
        // uses.
        preferences2 = getSharedPreferences("frise-app", Context.MODE_PRIVATE);
        preferencesEditor2 = this.preferences2.edit();

        adapter = new AppSettingsAdapter(getApplicationContext(), models);
        adapter.setClickListener(getRecyclerViewItemClickListener());

        rviewSettings.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rviewSettings.setAdapter(adapter);

        // The version label joins the localized word and the fixed text "1.0" with a single space.
        lblVersion.setText(String.format("%s %s", getResources().getString(R.string.label_version), "1.0"));

        loadModels();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @OnClick(R.id.btnSignOut)
    void signOut(){

        // Both the in-memory token and the stored authorization entry are cleared. commit writes
        // synchronously, so the removal is saved before the next screen starts.
        FriseStore.TOKEN = "";
        preferencesEditor2.remove("AUTHORIZATION_MODEL");
        preferencesEditor2.commit();

        finish();

        Intent intent = new Intent(getApplicationContext(), ContinueActivity.class);
        // NEW_TASK is needed because the start goes through the application context. CLEAR_TASK
        // removes every signed-in screen of the task, so Back can't return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
