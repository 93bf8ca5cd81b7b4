/*
 * Shows a recipe's directions one step per page in a ViewPager, with Prev/Next/Finish buttons and
 * a countdown timer on cooking steps. onCreate reads the recipe from the intent, fills the adapter
 * and loads the timer from the first step. Each page change then updates the labels, the buttons
 * and the timer. The timer state (remainingSeconds, running, runningTimerDirection) is shared
 * between the UI thread and the java.util.Timer thread. While a countdown owns
 * runningTimerDirection, page changes leave the timer alone. At zero an alarm plays and the button
 * becomes a reset, and leaving the screen during a countdown asks for confirmation first.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.DirectionStepAdapter;
import com.lantaren.mobile.android.dialog.WarningDialog;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.service.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The type Direction stepper activity.
 */
public class DirectionStepperActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnPrev)
    Button btnPrev;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.lblCurrent)
    TextView lblCurrent;
    @BindView(R.id.lblTotal)
    TextView lblTotal;
    @BindView(R.id.lblDuration)
    TextView lblDuration;
    @BindView(R.id.lblDurationType)
    TextView lblDurationType;
    @BindView(R.id.ibtnLockScreen)
    ImageButton ibtnLockScreen;
    @BindView(R.id.btnComplete)
    Button btnFinish;
    @BindView(R.id.pbTimer)
    ProgressBar pbTimer;
    @BindView(R.id.constraintLayout)
    ConstraintLayout timerLayout;
    @BindView(R.id.lblTime)
    TextView lblTime;
    @BindView(R.id.lblReset)
    TextView lblReset;
    @BindView(R.id.btnTimer)
    Button btnTimer;
    @BindView(R.id.recipeDirectionsLayout)
    ConstraintLayout constraintLayout;

    /**
     * Minutes-to-seconds factor: a step duration of 5 becomes 5 * 60 = 300 seconds on the timer.
     */
    private final int MIN_SECOND = 60;
    /**
     * Period of the timer task in milliseconds, so each run of the task takes exactly one second
     * off.
     */
    private final int SECOND_MILISECOND = 1000;
    private int totalSeconds = 0;
    /**
     * Seconds left on the countdown. The Timer thread decrements it and the UI thread reads it for
     * the label, the progress bar and the expiry check.
     */
    private int remainingSeconds;
    /**
     * A new Timer is built on each start, because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True only while the countdown ticks, so a paused timer lets back/up leave without the
     * warning dialog.
     */
    private boolean running;

    /**
     * Alarm player, created on the first expiry and released when playback completes, on stop, on
     * a restart or on a reset of an expired timer.
     */
    private MediaPlayer player;
    private boolean lockScreen;
    private DirectionStepAdapter adapter;
    private List<RecipeDirectionModel> models = new ArrayList<>();
    private RecipeDetailModel recipeDetailModel;
    /**
     * Step shown on the current page, kept in step with onPageSelected.
     */
    private RecipeDirectionModel activeDirection;
    /**
     * Step whose countdown was started. It stays set from startTimer until a reset or expiry,
     * including while paused, and while set it blocks page changes from reloading the timer.
     */
    private RecipeDirectionModel runningTimerDirection;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_step_mode);
        ButterKnife.bind(this);

        // The recipe arrives serialized under this key, and completeRecipe passes it on under the
        // same key.
        recipeDetailModel = (RecipeDetailModel) getIntent().getSerializableExtra("RECIPE_DETAIL_MODEL");
        // Without a recipe there is no timer to reset yet, so the plain finish is enough.
        if (recipeDetailModel == null) {
            super.finish();
            return;
        }

        int directionSize = recipeDetailModel.getDirections() != null ? recipeDetailModel.getDirections().size() : 0;
        lblTotal.setText(Integer.toString(directionSize));
        models.addAll(recipeDetailModel.getDirections());
        adapter = new DirectionStepAdapter(getApplicationContext(), models);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The listener is added after the adapter, so the first page's buttons and labels are set
        // here by hand, matching what manageBottomNavigationButtons(0) would do.
        btnPrev.setVisibility(View.INVISIBLE);
        viewPager.addOnPageChangeListener(viewOnPageChangeListener());
        if (models.size() > 0) {
            RecipeDirectionModel model = models.get(0);
            lblDuration.setText(Integer.toString(model.getDuration()));
            // activeDirection must be set before initializeTimer, which reads its duration when no
            // countdown is running.
            activeDirection = model;
            initializeTimer();
        }

        // A single step is both first and last, so Finish replaces Next right away.
        if (models.size() == 1) {
            btnNext.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        }
        // Without steps there is no page and no timer to show.
        if (models.size() > 0) {
            manageTimerLayout(0);
        } else {
            timerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Only a ticking countdown asks for confirmation; a paused or never-started timer exits
        // directly.
        if (running) {
            showExitWarningDialog();
        } else {
            this.finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (running) {
            showExitWarningDialog();
        } else {
            this.finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Leaving the screen also cancels any countdown and resets the timer state. Without steps
        // there is no timer.
        if (activeDirection != null) {
            resetTimer();
        }
    }

    @OnClick(R.id.btnPrev)
    void prev() {
        // Prev is hidden on the first page. The page change listener then updates the labels, the
        // buttons and the timer for the new position.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.btnNext)
    void next() {
        // The page change reloads the timer unless a countdown runs, which keeps its own timer.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.ibtnLockScreen)
    void lockScreen() {
        // The icon is picked from the state before the toggle: turning the lock on shows the
        // active icon.
        int img = lockScreen ? R.drawable.ic_screen_lock_inactive : R.drawable.ic_screen_lock_active;
        lockScreen = !lockScreen;

        ibtnLockScreen.setImageResource(img);

        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this window is visible.
        // onDestroy also clears it.
        if (lockScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            Snackbar.make(constraintLayout, getResources().getString(R.string.warning_screen_active), Snackbar.LENGTH_LONG)
                    .show();
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


    }

    @OnClick(R.id.btnComplete)
    void completeRecipe() {

        // Only when hasAuthorizationModel returns true does the completion screen open with the
        // same recipe. The stepper closes in both cases.
        if (hasAuthorizationModel()) {
            Intent intent = new Intent(getApplicationContext(), RecipeCompleteActivity.class);
            intent.putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel);
            startActivity(intent);
        }
        this.finish();
    }

    /**
     * Clearing runningTimerDirection before initializeTimer makes the timer reload from the
     * current page rather than from the step that was counting. For example, if step 2 was
     * counting and step 4 is shown, a reset loads step 4's duration. Both must not be null here,
     * which is why finish guards the call.
     */
    @OnClick(R.id.lblReset)
    void resetTimer() {
        running = false;
        runningTimerDirection = null;

        if (timer != null) {
            timer.cancel();
        }

        initializeTimer();

        timerTask = initializeTimerTask();
        btnTimer.setText(getResources().getString(R.string.start));
    }

    /**
     * Handles three cases. An expired timer (or a zero-minute step) is reset and its alarm
     * stopped. A stopped timer starts. A ticking one pauses. For example, with 300 s: click →
     * Stop, running true; click → Resume, running false; click → a new Timer continues from the
     * remaining seconds. The running flag flips only after the start or stop call.
     */
    @OnClick(R.id.btnTimer)
    void btnTimerClick() {

        if (remainingSeconds <= 0) {
            resetTimer();
            stopPlayer();
            return;
        }

        if (!running) {
            startTimer();
            btnTimer.setText(getResources().getString(R.string.button_stop));
        } else {
            stopTimer();
            if (remainingSeconds != 0) {
                btnTimer.setText(getResources().getString(R.string.button_resume));
            }
        }
        running = !running;
    }

    private void initializeTimer() {
        running = false;
        // A running or paused countdown keeps its own step's duration; otherwise the page's step
        // is used.
        RecipeDirectionModel direction = runningTimerDirection == null ? activeDirection : runningTimerDirection;
        remainingSeconds = direction.getDuration() * MIN_SECOND;
        totalSeconds = remainingSeconds;
        lblTime.setText(StringUtils.secondToText(remainingSeconds));
        // Max and progress start equal, so the bar begins full and empties as remainingSeconds
        // counts down.
        pbTimer.setMax(remainingSeconds);
        pbTimer.setProgress(remainingSeconds);
        timerTask = initializeTimerTask();
        btnTimer.setText(getResources().getString(R.string.start));
    }

    /**
     * Runs on the Timer thread once per second. Views may only be touched on the UI thread, so
     * label and progress updates are posted through runOnUiThread.
     */
    private TimerTask initializeTimerTask() {
        return new TimerTask() {
            @Override
            public void run() {
                remainingSeconds--;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pbTimer.setProgress(remainingSeconds);
                        lblTime.setText(StringUtils.secondToText(remainingSeconds));
                    }
                });
                // At zero the Timer is cancelled and the step is released, so page changes reload
                // the timer again. The button then reads reset, so the next click takes the
                // expired branch of btnTimerClick.
                if (remainingSeconds <= 0) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    runningTimerDirection = null;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnTimer.setText(getResources().getString(R.string.label_reset));
                        }
                    });
                    startPlayer();
                }
            }
        };
    }

    private ViewPager.OnPageChangeListener viewOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RecipeDirectionModel direction = models.get(position);
                activeDirection = direction;
                String duration = Integer.toString(direction.getDuration());
                lblDuration.setText(duration);
                // Position is zero-based, so the third page (position 2) shows 3.
                lblCurrent.setText(Integer.toString(position + 1));
                manageTimerLayout(position);
                manageBottomNavigationButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    private void manageBottomNavigationButtons(int position) {

        // The last page swaps Next for Finish. The first page hides Prev with INVISIBLE, which
        // keeps its space in the layout.
        if ((models.size() - 1) == position) {
            enableFinishButton();
        } else {
            disableFinishButton();
        }

        if (position == 0) {
            disablePrevButton();
        } else {
            enablePrevButton();
        }

    }

    private void manageTimerLayout(int position) {
        // && binds tighter than ||, so the check is (cook and nothing running) or (cook and this
        // is the running step). The second part is only evaluated when runningTimerDirection is
        // set, so it never dereferences null. For example, if step 2 is counting, the timer is
        // hidden on cooking step 3 and shown again on step 2.
        RecipeDirectionModel direction = models.get(position);
        // The timer shows on cooking steps, but only on the running step while a timer runs
        boolean timerIsVisible = direction.isCook() && runningTimerDirection == null ||
                direction.isCook() && direction.getId() == runningTimerDirection.getId();

        // A running or paused countdown keeps its remaining seconds across page changes; only an
        // idle timer is reloaded for the new step.
        if (runningTimerDirection == null) {
            initializeTimer();
        }

        if (timerIsVisible) {
            timerLayout.setVisibility(View.VISIBLE);
        } else {
            timerLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void enableFinishButton() {
        btnNext.setVisibility(View.GONE);
        btnFinish.setVisibility(View.VISIBLE);
    }

    private void disableFinishButton() {
        btnFinish.setVisibility(View.GONE);
        btnNext.setVisibility(View.VISIBLE);
    }


    private void enablePrevButton() {
        btnPrev.setVisibility(View.VISIBLE);
    }

    private void disablePrevButton() {
        btnPrev.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving view silences the alarm, but the countdown itself is not cancelled here.
        stopPlayer();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. OK resets the timer and closes the
     * screen; Cancel does nothing and stays.
     */
    protected void showExitWarningDialog() {
        WarningDialog dialog = new WarningDialog();
        dialog.setTitle(getResources().getString(R.string.warning));
        dialog.setText(getResources().getString(R.string.warn_timer_running));
        dialog.setOkText(getResources().getString(R.string.label_exit));
        dialog.setClickListener(onUpdateDialogClickListener());
        dialog.setPositiveButtonActive(true);
        dialog.setNegativeButtonActive(true);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));
    }

    private IWarningClickListener onUpdateDialogClickListener() {
        return new IWarningClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                resetTimer();
                finish();
            }
        };
    }

    /**
     * The player is created lazily. Its completion listener releases it, so each later expiry
     * builds a fresh player.
     */
    private void startPlayer() {
        if (player == null) {
            player = MediaPlayer.create(this, R.raw.alarm);

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlayer();
                }
            });
        }
        player.start();
    }

    private void stopPlayer() {
        if (player != null) {
            // After release the player cannot be reused, so the field is nulled for startPlayer to
            // create a new one.
            player.release();
            player = null;
        }
    }

    /**
     * Stops any ringing alarm and binds the countdown to the current page's step. A new TimerTask
     * and Timer are needed because neither can be scheduled again after cancel. With zero delay,
     * the first tick takes a second off at once.
     */
    private void startTimer() {
        stopPlayer();
        runningTimerDirection = activeDirection;
        timerTask = initializeTimerTask();
        timer = new Timer();
        timer.schedule(timerTask, 0, SECOND_MILISECOND);
    }

    /**
     * Cancelling leaves remainingSeconds as it is, so a later start resumes from there.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
