/*
 * Robolectric tests that take a user from the timeline into cooking a recipe: the step-by-step
 * stepper with its countdown, the direction checklist, and the completion screen that sends a
 * rating and can reduce stock. The static helpers chain these screens: openRecipe taps a timeline
 * row, startCooking and openChecklist open the two cooking screens from the recipe detail, and
 * finishCooking clicks next until the finish button shows. Results are checked both on the views
 * and against the backend through api, with stocks turning the stock list into one comparable
 * string. Each test but the guest one calls storeSignIn before startApp.
 */
package com.lantaren.mobile.android.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cooking step by step, the step checklist, and finishing and rating a recipe. */
public class CookingJobsTest extends AppTestBase {

    @Test
    public void cookStepByStep() {
        storeSignIn("ada@example.com", "ada12345");
        DirectionStepperActivity stepper = startCooking(startApp(), "Tomato pasta");
        // Tomato pasta has three steps.
        assertEquals("3", stepper.lblTotal.getText().toString());
        // Step 1 prepares: no timer, no way back, no finish yet.
        assertEquals(View.INVISIBLE, stepper.timerLayout.getVisibility());
        assertEquals(View.INVISIBLE, stepper.btnPrev.getVisibility());
        assertEquals(View.GONE, stepper.btnFinish.getVisibility());

        // Step 2 is a cooking step of 10 minutes, so the timer shows and starts at 10:00; the
        // progress bar counts seconds, 10 × 60 = 600.
        click(stepper.btnNext);
        assertEquals("2", stepper.lblCurrent.getText().toString());
        assertEquals("10", stepper.lblDuration.getText().toString());
        assertEquals(View.VISIBLE, stepper.timerLayout.getVisibility());
        assertEquals("10:00", stepper.lblTime.getText().toString());
        // Starting turns the button into Stop, and the wait runs in real time until the first tick
        // takes one second off: progress below 600 and 09:59 on the label.
        click(stepper.btnTimer);
        assertEquals("Stop", stepper.btnTimer.getText().toString());
        waitUntil("the countdown", () -> stepper.pbTimer.getProgress() < 600 && "09:59".contentEquals(stepper.lblTime.getText()));
        assertEquals(600, stepper.pbTimer.getMax());

        // The lock-screen button toggles FLAG_KEEP_SCREEN_ON on the window; a second click clears
        // it.
        click(stepper.ibtnLockScreen);
        assertTrue((stepper.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        click(stepper.ibtnLockScreen);
        assertEquals(0, stepper.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        click(stepper.btnPrev);
        assertEquals("1", stepper.lblCurrent.getText().toString());
        click(stepper.btnNext);
        click(stepper.btnNext);
        // On the last step the finish button takes the place of next.
        assertEquals(View.VISIBLE, stepper.btnFinish.getVisibility());
        assertEquals(View.GONE, stepper.btnNext.getVisibility());
        click(stepper.btnFinish);
        // Finishing closes the stepper and opens the completion screen for the same recipe.
        assertTrue(stepper.isFinishing());
        RecipeCompleteActivity complete = next(RecipeCompleteActivity.class);
        waitUntil("the summary", () -> "Tomato pasta".contentEquals(complete.txtName.getText()));
    }

    @Test
    public void countdownStopsResumesResetsAndKeepsToItsStep() {
        storeSignIn("ada@example.com", "ada12345");
        DirectionStepperActivity stepper = startCooking(startApp(), "Tomato pasta");
        click(stepper.btnNext);
        click(stepper.btnTimer);
        waitUntil("the countdown", () -> stepper.pbTimer.getProgress() < 600);
        // Step 3 also cooks, but the running countdown belongs to step 2.
        click(stepper.btnNext);
        // Step 3 hides the timer although it cooks too, and going back to step 2 shows the
        // countdown still running.
        assertEquals(View.INVISIBLE, stepper.timerLayout.getVisibility());
        click(stepper.btnPrev);
        assertEquals(View.VISIBLE, stepper.timerLayout.getVisibility());
        assertEquals("Stop", stepper.btnTimer.getText().toString());

        // Stop pauses: the button reads Resume and the progress stays put over 1.2 s of real time,
        // longer than one tick.
        click(stepper.btnTimer);
        assertEquals("Resume", stepper.btnTimer.getText().toString());
        int stopped = stepper.pbTimer.getProgress();
        waitUntil("a second", waited(1200));
        assertEquals(stopped, stepper.pbTimer.getProgress());
        click(stepper.btnTimer);
        waitUntil("the resumed countdown", () -> stepper.pbTimer.getProgress() < stopped);

        // Reset brings back Start, the full 10:00 and progress 600, and the timer stays still
        // afterwards.
        click(stepper.lblReset);
        assertEquals("Start", stepper.btnTimer.getText().toString());
        assertEquals("10:00", stepper.lblTime.getText().toString());
        assertEquals(600, stepper.pbTimer.getProgress());
        int reset = stepper.pbTimer.getProgress();
        waitUntil("a second", waited(1200));
        assertEquals(reset, stepper.pbTimer.getProgress());
        // Not running any more: leaving asks nothing.
        stepper.onBackPressed();
        assertTrue(stepper.isFinishing());
    }

    /**
     * A countdown lasts whole minutes of real one-second ticks (java.util.Timer, constants the
     * compiler inlines), so after a real start and stop the test plays the remaining ticks by
     * running the app's own scheduled TimerTask in the Timer's place. The sound is the host's:
     * Robolectric's media player is told the alarm's length.
     */
    @Test
    public void countdownAtZeroRingsAndATapResets() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Robolectric's media player needs a duration for each source, here 3000 ms, and the
        // create listener collects every player the app makes so the alarm can be checked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        storeSignIn("ada@example.com", "ada12345");
        DirectionStepperActivity stepper = startCooking(startApp(), "Tomato pasta");
        click(stepper.btnNext);
        click(stepper.btnTimer);
        waitUntil("the countdown", () -> stepper.pbTimer.getProgress() < 600);
        // The stop right after the real start keeps the Timer from ticking further while the test
        // runs the task itself.
        click(stepper.btnTimer);
        // The private timerTask field is read after the stop; the cast and the run below need the
        // stop to leave it set.
        java.lang.reflect.Field field = DirectionStepperActivity.class.getDeclaredField("timerTask");
        field.setAccessible(true);
        TimerTask tick = (TimerTask) field.get(stepper);
        // The Timer runs the task on its own thread, as here.
        int left = stepper.pbTimer.getProgress();
        // An exception on the other thread would not fail the test by itself, so it is kept in the
        // array and asserted after join.
        Throwable[] thrown = new Throwable[1];
        Thread timerThread = new Thread(() -> {
            try {
                for (int i = 0; i < left; i++) {
                    tick.run();
                }
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        timerThread.start();
        timerThread.join();
        assertNull(thrown[0]);
        // The idle runs whatever the ticks posted to the main looper before the labels are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("00:00", stepper.lblTime.getText().toString());
        assertEquals("Reset", stepper.btnTimer.getText().toString());
        // At zero exactly one player was made, and it is playing the alarm.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // Tapping Reset ends the player and puts the timer back at its start.
        click(stepper.btnTimer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals("Start", stepper.btnTimer.getText().toString());
        assertEquals("10:00", stepper.lblTime.getText().toString());
        assertEquals(600, stepper.pbTimer.getProgress());
    }

    @Test
    public void leavingWhileCountingDownAsksFirst() {
        storeSignIn("ada@example.com", "ada12345");
        DirectionStepperActivity stepper = startCooking(startApp(), "Tomato pasta");
        click(stepper.btnNext);
        click(stepper.btnTimer);
        // Back while the countdown runs opens the warning dialog instead of closing.
        stepper.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = warning(stepper);
        assertEquals("A timer is running. Exit anyway?", ((TextView) dialog.findViewById(R.id.lblEmpty)).getText().toString());
        // The negative button keeps the stepper open and the countdown running.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(stepper.isFinishing());
        waitUntil("the countdown", () -> stepper.pbTimer.getProgress() < 600);

        // The up button asks too; the positive button closes the stepper, and the progress stays
        // the same over 1.2 s, so the countdown stopped with it.
        stepper.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        click(warning(stepper).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(stepper.isFinishing());
        int left = stepper.pbTimer.getProgress();
        waitUntil("a second", waited(1200));
        assertEquals(left, stepper.pbTimer.getProgress());

        // Without a recipe (Start cooking before the recipe has loaded) the stepper just closes.
        assertTrue(Robolectric.buildActivity(DirectionStepperActivity.class).setup().get().isFinishing());
    }

    @Test
    public void stepsOfAnyNumber() throws Exception {
        StringBuilder steps = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            // Eight extra preparing steps, ids 901 to 908, each 5 minutes and not cooking.
            steps.append("{\"id\": ").append(900 + i).append(", \"order\": 1, \"duration\": 5, \"cook\": false, \"direction\": \"Prepare ").append(i).append(".\"},");
        }
        // The arguments come in pairs: the eight steps go in front of the direction with id 16,
        // and directions 27, 28 and 29 give way to empty strings, which leaves Red lentil soup
        // with no steps. Tomato pasta's checklist grows to 11 rows, the new ones first.
        serveData("{\"id\": 16,", steps + "{\"id\": 16,",
                "{\"id\": 27, \"order\": 1, \"duration\": 10, \"cook\": false, \"direction\": \"Dice the onion and the carrot, rinse the lentils.\"},", "",
                "{\"id\": 28, \"order\": 2, \"duration\": 25, \"cook\": true, \"direction\": \"Cook everything in a litre of water until soft.\"},", "",
                "{\"id\": 29, \"order\": 3, \"duration\": 5, \"cook\": false, \"direction\": \"Blend, season with cumin and salt, add the butter.\"}", "");
        storeSignIn("ada@example.com", "ada12345");
        Activity navigation = startApp();
        // A recipe without steps: nothing to count down, and leaving is free.
        DirectionStepperActivity stepper = startCooking(navigation, "Red lentil soup");
        // With no steps the total is 0 and no timer shows.
        assertEquals("0", stepper.lblTotal.getText().toString());
        assertEquals(View.INVISIBLE, stepper.timerLayout.getVisibility());
        stepper.onBackPressed();
        assertTrue(stepper.isFinishing());

        // Scrolled to its end, the checklist's rows recycled from preparing steps show the
        // cooking steps' timers and their own done boxes.
        DirectionDetailListActivity list = openChecklist(navigation, "Tomato pasta");
        // Only the rows laid out before any scrolling are checked as done, positions 0 to done -
        // 1.
        int done = list.rviewDirection.getChildCount();
        for (int i = 0; i < done; i++) {
            click(row(list, i).findViewById(R.id.chkDone));
        }
        // Thirty scrolls of 50 px, 1500 px in all, reach the end so rows are recycled for the
        // positions further down.
        scroll(list, 50);
        // Position 10 is the last row, Tomato pasta's last step.
        View last = list.rviewDirection.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("Simmer tomatoes and garlic in the oil, then toss with the pasta.", ((TextView) last.findViewById(R.id.txtDirection)).getText().toString());
        for (int i = 0; i < list.rviewDirection.getChildCount(); i++) {
            View row = list.rviewDirection.getChildAt(i);
            int position = list.rviewDirection.getChildAdapterPosition(row);
            // Positions 9 and 10 are the cooking steps, so only their rows show a timer; a
            // recycled row must keep neither a hidden timer nor a done box from its earlier
            // position.
            assertEquals(position >= 9 ? View.VISIBLE : View.GONE, row.findViewById(R.id.btnTimer).getVisibility());
            assertEquals(position < done, ((CheckBox) row.findViewById(R.id.chkDone)).isChecked());
        }
        // A done cooking step hides its timer as INVISIBLE, keeping its space.
        click(last.findViewById(R.id.chkDone));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.btnTimer).getVisibility());
        // Scrolling back shows that the done boxes follow positions, not recycled views.
        scroll(list, -50);
        for (int i = 0; i < list.rviewDirection.getChildCount(); i++) {
            View row = list.rviewDirection.getChildAt(i);
            assertEquals(list.rviewDirection.getChildAdapterPosition(row) < done, ((CheckBox) row.findViewById(R.id.chkDone)).isChecked());
        }
        // With some steps done but not all, the button reads Start next step.
        assertEquals("Start next step", list.btnStartDone.getText().toString());
    }

    @Test
    public void stepChecklist() {
        storeSignIn("ada@example.com", "ada12345");
        DirectionDetailListActivity list = openChecklist(startApp(), "Tomato pasta");
        // Nothing done: Start. Row 0 is a preparing step without a timer, row 1 a cooking step
        // with a Timer button.
        assertEquals("Start", list.btnStartDone.getText().toString());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.btnTimer).getVisibility());
        assertEquals("Timer", ((TextView) row(list, 1).findViewById(R.id.btnTimer)).getText().toString());

        click(row(list, 0).findViewById(R.id.chkDone));
        assertEquals("Start next step", list.btnStartDone.getText().toString());
        // Start next step opens the stepper over the recipe's three steps; back returns to the
        // checklist.
        click(list.btnStartDone);
        DirectionStepperActivity stepper = next(DirectionStepperActivity.class);
        assertEquals("3", stepper.lblTotal.getText().toString());
        stepper.onBackPressed();

        // The row's timer opens that step's own countdown, which runs at once; its label shows
        // plain seconds, 599 after the first tick of 600.
        click(row(list, 1).findViewById(R.id.btnTimer));
        DirectionDetailActivity timer = next(DirectionDetailActivity.class);
        assertEquals("Boil the pasta in salted water.", timer.txtDirection.getText().toString());
        assertEquals(600, timer.pbTimer.getMax());
        waitUntil("the step's countdown", () -> timer.pbTimer.getProgress() < 600 && "599".contentEquals(timer.txtTime.getText()));
        timer.onSupportNavigateUp();

        click(row(list, 1).findViewById(R.id.chkDone));
        click(row(list, 2).findViewById(R.id.chkDone));
        // All three done gives Complete, which closes the checklist and opens the summary.
        assertEquals("Complete", list.btnStartDone.getText().toString());
        click(list.btnStartDone);
        assertTrue(list.isFinishing());
        RecipeCompleteActivity complete = next(RecipeCompleteActivity.class);
        waitUntil("the summary", () -> "Tomato pasta".contentEquals(complete.txtName.getText()));
    }

    @Test
    public void checklistLabelFollowsTheDoneBoxes() {
        storeSignIn("ada@example.com", "ada12345");
        DirectionDetailListActivity list = openChecklist(startApp(), "Tomato pasta");
        for (int i = 0; i < 3; i++) {
            click(row(list, i).findViewById(R.id.chkDone));
        }
        assertEquals("Complete", list.btnStartDone.getText().toString());
        // A done cooking step keeps its place but hides its timer.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.btnTimer).getVisibility());
        // Unchecking step 2 brings back Start next step and shows its timer again.
        click(row(list, 1).findViewById(R.id.chkDone));
        assertEquals("Start next step", list.btnStartDone.getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.btnTimer).getVisibility());
        click(row(list, 0).findViewById(R.id.chkDone));
        click(row(list, 2).findViewById(R.id.chkDone));
        // With no step done, the label is back to Start.
        assertEquals("Start", list.btnStartDone.getText().toString());
    }

    @Test
    public void finishAndRate() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeCompleteActivity complete = finishCooking(startApp(), "Tomato pasta");
        // The summary shows the creator, an average of 4.5 over 2 ratings, and an editable rating
        // bar at 0, as no rating of Ada's own is loaded.
        assertEquals("Ada Baker", complete.lblCreator.getText().toString());
        assertEquals("4.5", complete.lblStarCount.getText().toString());
        assertEquals("2 ratings", complete.lblRating.getText().toString());
        assertEquals(0, complete.ratingBar.getRating(), 0);
        assertFalse(complete.ratingBar.isIndicator());

        complete.ratingBar.setRating(3);
        // The stock switch makes the send also take the recipe's ingredients off Ada's stock.
        click(complete.swtReduceStock);
        click(complete.btnSend);
        waitUntil("the screen to close", complete::isFinishing);
        JsonObject recipe = api("recipes/1").getAsJsonObject();
        // The new rating of 3 gives (4.5 × 2 + 3) / 3 = 12 / 3 = 4.0 over 3 ratings.
        assertEquals(4.0, recipe.get("star").getAsDouble(), 0);
        assertEquals(3, recipe.get("rateCount").getAsInt());
        // 3 of 6 tomatoes, 200 of 500 g pasta, 2 tbsp of 500 ml olive oil.
        assertEquals("[Tomato 3, Onion 3, Garlic 3, Carrot 2, Olive oil 470, Red lentils 1, Pasta 300, Salt 200, Cumin 10]", stocks());
    }

    @Test
    public void sendingUntouchedRatingKeepsRatingAndStock() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeCompleteActivity complete = finishCooking(startApp(), "Red lentil soup");
        String before = stocks();
        // Ada's own earlier rating is loaded.
        assertEquals(5, complete.ratingBar.getRating(), 0);
        click(complete.btnSend);
        waitUntil("the screen to close", complete::isFinishing);
        // Still one rating at 5.0, so the loaded rating is not sent again as a new one, and with
        // the stock switch untouched the stock is unchanged.
        assertEquals(1, api("recipes/2").getAsJsonObject().get("rateCount").getAsInt());
        assertEquals(5.0, api("recipes/2").getAsJsonObject().get("star").getAsDouble(), 0);
        assertEquals(before, stocks());
    }

    @Test
    public void completionErrorsAreShown() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeCompleteActivity complete = finishCooking(startApp(), "Tomato pasta");
        // Ada deletes the recipe from another device: the rating can't be saved and stays to send.
        api("DELETE", "recipes/1", null);
        // The send fails: an error toast shows, the screen stays open with the loading dialog
        // closed, and the chosen 3 is kept.
        complete.ratingBar.setRating(3);
        click(complete.btnSend);
        waitUntil("the error", () -> complete.getString(R.string.error_is_not_saved).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(complete.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, complete.ratingBar.getRating(), 0);

        // Opened again, its summary can't be loaded: the screen says so and closes.
        RecipeCompleteActivity again = show(Robolectric.buildActivity(RecipeCompleteActivity.class, complete.getIntent()));
        waitUntil("the error", () -> again.getString(R.string.error_recipe_is_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void guestCooksButCannotFinishChecklistOrShop() {
        Activity start = startApp();
        click(start.findViewById(R.id.btnSkip));
        RecipeDetailActivity detail = openRecipe(next(NavigationActivity.class), "Tomato pasta");
        // Guests get no checklist item in the recipe menu.
        assertNull(detail.toolbar.getMenu().findItem(R.id.btn_direction_list));

        // For a guest the shopping cart shows the warning and starts no screen.
        click(detail.btnShoppingCart);
        assertNotNull(warning(detail));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Cooking works for a guest, but the finish button closes the stepper without opening the
        // completion screen.
        click(detail.btnStartCooking);
        DirectionStepperActivity stepper = next(DirectionStepperActivity.class);
        click(stepper.btnNext);
        click(stepper.btnNext);
        click(stepper.btnFinish);
        assertTrue(stepper.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    static java.util.function.BooleanSupplier waited(long millis) {
        // The deadline is fixed when waited is called, so the condition turns true once that much
        // wall-clock time has passed; with waitUntil it serves as a plain wait.
        long end = System.currentTimeMillis() + millis;
        return () -> System.currentTimeMillis() >= end;
    }

    /** Taps the list row that shows the text. */
    static void tapRow(View root, String text) {
        // A one-element array lets the lambda hand back the view it found.
        View[] found = new View[1];
        waitUntil(text + " in a list", () -> (found[0] = find(root, text)) != null);
        View row = found[0];
        // Climbs from the matching TextView to the ancestor whose parent is a RecyclerView, the
        // row itself, which is what gets clicked; the text must sit inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; a view that is not
     * VISIBLE is skipped with all its children, so hidden tabs and dialogs don't match.
     */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens a recipe from the timeline. */
    static RecipeDetailActivity openRecipe(Activity navigation, String name) {
        tapRow(navigation.getWindow().getDecorView(), name);
        RecipeDetailActivity detail = next(RecipeDetailActivity.class);
        waitUntil("the recipe", () -> name.contentEquals(detail.txtName.getText()));
        return detail;
    }

    static DirectionStepperActivity startCooking(Activity navigation, String name) {
        click(openRecipe(navigation, name).btnStartCooking);
        return next(DirectionStepperActivity.class);
    }

    static RecipeCompleteActivity finishCooking(Activity navigation, String name) {
        DirectionStepperActivity stepper = startCooking(navigation, name);
        // Clicks next until it is gone, which is the last step, then clicks finish.
        while (stepper.btnNext.getVisibility() == View.VISIBLE) {
            click(stepper.btnNext);
        }
        click(stepper.btnFinish);
        RecipeCompleteActivity complete = next(RecipeCompleteActivity.class);
        waitUntil("the summary", () -> name.contentEquals(complete.txtName.getText()));
        return complete;
    }

    static DirectionDetailListActivity openChecklist(Activity navigation, String name) {
        RecipeDetailActivity detail = openRecipe(navigation, name);
        assertNotNull(detail.toolbar.getMenu().findItem(R.id.btn_direction_list));
        // performIdentifierAction fires the checklist item as a tap would.
        detail.toolbar.getMenu().performIdentifierAction(R.id.btn_direction_list, 0);
        return next(DirectionDetailListActivity.class);
    }

    static void scroll(DirectionDetailListActivity list, int step) {
        // Thirty small scrolls with an idle after each, so the RecyclerView lays out and recycles
        // rows between them.
        for (int i = 0; i < 30; i++) {
            list.rviewDirection.scrollBy(0, step);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View row(DirectionDetailListActivity list, int position) {
        // Only rows that are laid out have a view holder; for any other position
        // findViewHolderForAdapterPosition gives null and this throws.
        return list.rviewDirection.findViewHolderForAdapterPosition(position).itemView;
    }

    static AlertDialog warning(android.support.v7.app.AppCompatActivity activity) {
        // The warning is the dialog fragment tagged with the warning string; a missing one fails
        // with that message.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.warning));
        assertNotNull("the warning dialog", dialog);
        return (AlertDialog) dialog.getDialog();
    }

    /** The signed-in user's stock as "name amount" pairs. */
    static String stocks() {
        List<String> stocks = new ArrayList<>();
        // Each stock keeps its ingredient name and the number before the first space of
        // amountText, so an amount of "470 ml" gives "Olive oil 470".
        for (JsonElement stock : (JsonArray) api("stocks")) {
            stocks.add(stock.getAsJsonObject().get("ingredient").getAsString() + " " + stock.getAsJsonObject().get("amountText").getAsString().split(" ")[0]);
        }
        return stocks.toString();
    }
}
