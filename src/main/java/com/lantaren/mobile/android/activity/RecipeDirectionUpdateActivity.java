/*
 * Edits one recipe step and returns the edited version to the activity that started this screen.
 * onCreate reads a RecipeDirectionSaveModel from the launching intent and fills the form through
 * updateUI. The time picker listener and updateUI both go through updateDuration, which keeps the
 * duration label and the duration field in step. Pressing the button validates the text and builds
 * a new model that carries over the original id and key. It then sets that model as the result and
 * finishes. The same key is used to read the incoming model and to write the result.
 */
package com.lantaren.mobile.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.dialog.TimePickerDialog;
import com.lantaren.mobile.android.interfaces.ITimeSelectListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.service.StringUtils;

import java.util.Locale;

/**
 * Edit an existing direction and return it to the calling activity
 */
public class RecipeDirectionUpdateActivity extends BaseActivity {
    /**
     * Result code sent with setResult when an edit is saved; the caller compares against this
     * value.
     */
    private static final int UPDATE_DIRECTION = 777;
    /**
     * One key serves both ways: the launching intent must put the model here, and the result is
     * returned under it too.
     */
    private static final String DIRECTION_UPDATE_MODEL = "DIRECTION_UPDATE_MODEL";
    /**
     * The model received at start. It is read only for its id and key when saving and is never
     * modified.
     */
    private RecipeDirectionSaveModel model;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtDuration)
    TextView txtDuration;

    @BindView(R.id.btnAdd)
    Button btnAdd;

    @BindView(R.id.chkCooking)
    CheckBox chkCooking;

    @BindView(R.id.txtlDirection)
    TextInputLayout txtlDirection;

    @BindView(R.id.txtDirection)
    EditText txtDirection;

    /**
     * The minutes shown in the label; updateUI sets it from the model before the user can change
     * it.
     */
    private int duration = 0;

    /**
     * Interfaces
     **/
    // on time select from dialog time picker
    private ITimeSelectListener timeSelectListener() {
        return new ITimeSelectListener() {
            @Override
            public void select(int duration) {
                // Sending picker results through updateDuration uses the same path as the initial
                // fill, so label and field cannot drift apart.
                updateDuration(duration);
            }
        };
    }

    /**
     * Sets the label and the field together. With 30 the label reads "30", a space, and the
     * short-minutes word in the FriseStore.LANG language, and duration becomes 30.
     */
    private void updateDuration(int duration) {
        Context context = getApplicationContext();
        Resources resources = LocaleManager.getLocalizedResources(context, new Locale(FriseStore.LANG));
        String minuteText = resources.getString(R.string.short_minutes);

        String form = "%d %s";
        txtDuration.setText(String.format(form, duration, minuteText));
        this.duration = duration;
    }

    /**
     * UI Related
     **/

    private void updateUI(RecipeDirectionSaveModel model) {
        // Going through updateDuration matters here. Without it duration would stay 0, and saving
        // an unchanged step would reset its duration.
        updateDuration(model.getDuration());

        this.txtDirection.setText(model.getDirection());
        this.chkCooking.setChecked(model.isCook());
    }

    /**
     * Activity Overrides
     **/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate runs first. The theme is then set before setContentView, since a theme
        // applied after inflation would not style the views already created.
        super.onCreate(savedInstanceState);

        // step 1 - set layout theme
        setTheme(R.style.AppThemeNoStatusBarMove);

        // step 2 - set layout
        setContentView(R.layout.activity_recipe_update_direction);

        // step 3 - inject views
        ButterKnife.bind(this);

        // step 4 - setup toolbar
        setSupportActionBar(this.toolbar);
        // The Up arrow shown here is handled by onSupportNavigateUp, which finishes without a
        // result.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // step 5 - recover model and update UI
        this.model = (RecipeDirectionSaveModel) getIntent().getSerializableExtra(DIRECTION_UPDATE_MODEL);
        // The launching intent must carry the model; updateUI reads its fields directly and has no
        // fallback if it is missing.
        updateUI(model);

    }

    /**
     * Overrides
     **/

    @Override
    public boolean onSupportNavigateUp() {
        // No setResult call here, so the caller receives RESULT_CANCELED and the original step
        // stays as it was.
        finish();
        return true;
    }

    /**
     * Handlers
     **/

    //will open time picker
    @OnClick(R.id.txtDuration)
    protected void openDurationDialog() {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.setListener(timeSelectListener());
        // Opens the picker at the current duration, which on the first open is the model's value.
        dialog.setMinute(this.duration);
        dialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));
    }

    // will validate information and finish the activity
    @OnClick(R.id.btnAdd)
    void updateDirection() {
        String direction = this.txtDirection.getText().toString();
        // An empty direction shows an error on the input layout and keeps the screen open; nothing
        // is returned.
        if (StringUtils.isNullOrEmpty(direction)) {
            txtlDirection.setError(getResources().getString(R.string.error_cannot_be_empty));
            return;
        }

        boolean isCook = this.chkCooking.isChecked();

        // A fresh model is built instead of changing the received one, so only id, key, duration,
        // direction and the cook flag are sent back.
        RecipeDirectionSaveModel updateModel = new RecipeDirectionSaveModel();
        // keep the id and key of the direction being edited
        updateModel.setId(this.model.getId());
        updateModel.setKey(this.model.getKey());

        updateModel.setDuration(this.duration);
        updateModel.setDirection(direction);
        updateModel.setCook(isCook);


        Intent intent = new Intent();
        intent.putExtra(DIRECTION_UPDATE_MODEL, updateModel);
        // The result has to be set before finish to be delivered.
        setResult(UPDATE_DIRECTION, intent);
        finish();
    }
}
