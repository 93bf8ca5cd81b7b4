/*
 * Collects one recipe step from the user and hands it back to the activity that started this
 * screen. Tapping the duration text opens a TimePickerDialog. Its listener writes the picked
 * minutes into the label and into the duration field. Pressing add rejects an empty direction.
 * Otherwise it packs the text, duration and cooking checkbox into a RecipeDirectionSaveModel, sets
 * it as the result and finishes. The caller has to read the result under the same code and key.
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
 * Enter a new direction(step) and return it to the calling activity
 */
public class RecipeDirectionSaveActivity extends BaseActivity {
    /**
     * Passed to setResult as the result code when a direction is saved, so the caller can tell
     * this outcome apart from a cancel.
     */
    private static final int ADD_DIRECTION = 888;
    /**
     * Intent extra key for the saved model; the receiving activity must use this exact string to
     * read it back.
     */
    private static final String DIRECTION_SAVE_MODEL = "DIRECTION_SAVE_MODEL";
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
     * Duration of the step in minutes. It stays 0 if the picker is never used, and a step saved
     * that way carries a zero duration.
     */
    private int duration = 0;

    /**
     * Interfaces
     **/

    // on time select from dialog time picker
    private ITimeSelectListener timeSelectListener() {
        // A new listener is created on each dialog open. It captures this activity, so the
        // selected value lands in this instance's label and field.
        return new ITimeSelectListener() {
            @Override
            public void select(int duration) {
                Context context = getApplicationContext();
                // Resources come from the language in FriseStore.LANG, not the device locale, so
                // the minutes word follows the app's language setting.
                Resources resources = LocaleManager.getLocalizedResources(context, new Locale(FriseStore.LANG));
                String minuteText = resources.getString(R.string.short_minutes);

                String form = "%d %s";
                // Picking 15 sets the label to "15", a space, and then the localized short-minutes
                // word. The %d is formatted with the default locale.
                txtDuration.setText(String.format(form, duration, minuteText));

                // The qualified this is required because the parameter duration shadows the field;
                // a bare assignment would only set the parameter.
                RecipeDirectionSaveActivity.this.duration = duration;
            }
        };
    }

    /**
     * Activity Overrides
     **/
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // step 1 - set layout theme
        setTheme(R.style.AppThemeNoStatusBarMove);

        // step 2 - set layout
        setContentView(R.layout.activity_recipe_save_direction);

        // step 3 - inject views
        ButterKnife.bind(this);

        // step 4 - setup toolbar
        setSupportActionBar(this.toolbar);
        // Shows the Up arrow, whose press is handled by onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Overriding
     **/

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing without setResult leaves the default RESULT_CANCELED with no data, so backing
        // out adds no direction.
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
        // Preselects the currently chosen minutes, 0 on first open, so reopening the picker starts
        // from the last choice.
        dialog.setMinute(this.duration);
        // The dialog fragment is shown with the warning string as its tag.
        dialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));
    }

    // will validate information and finish the activity
    @OnClick(R.id.btnAdd)
    void saveDirection() {
        String direction = this.txtDirection.getText().toString();
        // On empty text the error is shown on the TextInputLayout and the method returns, so the
        // screen stays open and nothing is returned.
        if (StringUtils.isNullOrEmpty(direction)) {
            txtlDirection.setError(getResources().getString(R.string.error_cannot_be_empty));
            return;
        }

        boolean isCook = this.chkCooking.isChecked();

        RecipeDirectionSaveModel directionSaveModel = new RecipeDirectionSaveModel();
        directionSaveModel.setDuration(this.duration);
        directionSaveModel.setDirection(direction);
        directionSaveModel.setCook(isCook);


        // A bare Intent serves only to carry the model back through setResult.
        Intent intent = new Intent();
        intent.putExtra(DIRECTION_SAVE_MODEL, directionSaveModel);
        // setResult must come before finish so that the result reaches the caller.
        setResult(ADD_DIRECTION, intent);
        finish();
    }
}
