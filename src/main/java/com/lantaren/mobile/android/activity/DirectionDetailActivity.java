/*
 * Shows one recipe step with a countdown for its duration. onCreate reads the step from an intent
 * extra, turns its minutes into seconds, fills the progress bar and labels, and starts a timer
 * that ticks once per second on a background thread. Each tick lowers the shared remainingSeconds,
 * posts the new value to the views on the UI thread, and cancels the timer once the count reaches
 * zero.
 */
package com.lantaren.mobile.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Recipe Direction Detail Activity
 */
public class DirectionDetailActivity extends BaseActivity {

    //Seconds
    private final int MIN_SECOND = 60;
    //Milisecond
    private final int SECOND_MILISECOND = 1000;
    @BindView(R.id.toolbarRecipeDirection)
    Toolbar toolbar;

    @BindView(R.id.pbTimer)
    ProgressBar pbTimer;
    @BindView(R.id.lblTime)
    TextView txtTime;
    @BindView(R.id.txtDirection)
    TextView txtDirection;
    private boolean running;
    private Timer timer;
    private TimerTask timerTask;
    private int remainingSeconds;
    private RecipeDirectionModel recipeDirectionModel;

    /**
     * Initialize recipe timer task
     */
    private TimerTask initializeTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so the view updates below must be posted
                // with runOnUiThread.
                remainingSeconds--;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbTimer.setProgress(remainingSeconds);
                        txtTime.setText(Integer.toString(remainingSeconds));
                    }
                });

                // Example: a 1-minute step starts at 60. The first tick fires at once and shows
                // 59, and the 60th tick reaches 0 and ends the timer.
                if (remainingSeconds <= 0) {
                    timer.cancel();
                }
            }
        };
    }

    /**
     * Starting timer task
     */
    private void startTimer() {
        timerTask = initializeTimerTask();
        timer = new Timer();
        // A delay of 0 makes the first decrement happen immediately, then every 1000 ms.
        timer.schedule(timerTask, 0, SECOND_MILISECOND);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout picks it up.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_direction_detail);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recipeDirectionModel = (RecipeDirectionModel) getIntent().getSerializableExtra("RECIPE_DIRECTION");

        // Without a step there is nothing to time, so the screen shows a toast and closes; the
        // return keeps the rest of onCreate from touching a null model.
        if (recipeDirectionModel == null) {
            Toast.makeText(getApplicationContext(),
                    getResources().getString(R.string.error_selected_direction_not_available),
                    Toast.LENGTH_SHORT)
                    .show();

            finish();
            return;
        }

        // getDuration counts minutes: 5 gives 300 seconds, which becomes both the bar's maximum
        // and its start value, so the bar empties as the count falls.
        remainingSeconds = recipeDirectionModel.getDuration() * MIN_SECOND;

        txtTime.setText(Integer.toString(remainingSeconds));
        pbTimer.setMax(remainingSeconds);
        pbTimer.setProgress(remainingSeconds);
        txtDirection.setText(recipeDirectionModel.getDirection());
        startTimer();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
