/*
 * Robolectric tests for the settings screens of a signed-in app, reached through the profile tab.
 * Each test signs in, opens the settings list from the profile tab's fourth tile, taps one entry
 * and checks the activity that opens. Checks look at the started intents, the views and the JSON
 * read back with api(...). Asynchronous loads are awaited with waitUntil, and the main looper is
 * idled so that views lay out before they are read.
 */
package com.lantaren.mobile.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.service.FriseStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, account settings, language, notification settings, legal information, feedback. */
public class SettingsJobsTest extends AppTestBase {

    /**
     * Default locale captured before each test, so the language test cannot leak German into later
     * tests.
     */
    private Locale locale;

    @Before
    public void keepLocale() {
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        // LocaleManager sets the JVM's default locale, which outlives the test.
        Locale.setDefault(locale);
    }

    @Test
    public void settingsListEntriesAndVersionAndEachEntryOpensItsScreen() {
        SettingsActivity settings = settings();
        assertEquals(Arrays.asList("Account", "Notifications", "Language", "Legal information", "Feedback"), rows(settings.rviewSettings));
        assertEquals("Version 1.0", settings.lblVersion.getText().toString());
        // Indices match the row order asserted above, and open() uses the same positions: 0
        // account, 1 notifications, 2 language, 3 legal information, 4 feedback.
        Class<?>[] screens = {AccountSettingsActivity.class, NotificationSettingsActivity.class, LanguageActivity.class, AgreementActivity.class, FeedbackActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(settings.rviewSettings, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // screen started by its own click.
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void accountSettingsLoadAndSaveAndTheTimelineFollowsTheMatchRate() throws Exception {
        NavigationActivity navigation = (NavigationActivity) startSignedIn();
        RecyclerView timeline = timeline(navigation);
        // With the seeded match rate of 80, the stock section lists two recipes. After the rate is
        // raised to 100, only "Tomato pasta" is expected to remain.
        waitUntil("the stock section", () -> stockSection(timeline).equals(Arrays.asList("Tomato pasta", "Red lentil soup")));
        AccountSettingsActivity account = open(navigation, 0, AccountSettingsActivity.class);
        waitUntil("the settings", () -> account.lblRate.getText().toString().equals("80"));
        assertEquals(80, account.seekMatchRate.getProgress());
        assertTrue(account.swtAddShopping.isChecked());

        account.seekMatchRate.setProgress(100);
        account.swtAddShopping.setChecked(false);
        account.btnSave.performClick();
        waitUntil("the save", account::isFinishing);
        // The stored settings are read back from the backend. mailNotification was not touched on
        // this screen, so it must keep its value through the save.
        JsonObject settings = api("settings").getAsJsonObject();
        assertEquals(100, settings.get("recipeMatchRate").getAsInt());
        assertFalse(settings.get("addShoppingListWhenDecrease").getAsBoolean());
        assertTrue(settings.get("mailNotification").getAsBoolean());

        reopen(navigation);
        // Selecting the recommended tab and idling the looper rebuild the timeline, so a fresh
        // RecyclerView is looked up rather than reusing the old one.
        navigation.navigation.setSelectedItemId(R.id.navigation_recommended);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView newTimeline = timeline(navigation);
        waitUntil("the stricter stock section", () -> stockSection(newTimeline).equals(Arrays.asList("Tomato pasta")));
    }

    @Test
    public void languageChangeIsSentStoredAndTheAppRestartsInIt() throws Exception {
        NavigationActivity navigation = (NavigationActivity) startSignedIn();
        LanguageActivity language = open(navigation, 2, LanguageActivity.class);
        // Both the rows and the checked radio are awaited because the current language arrives
        // asynchronously; English at position 0 starts checked.
        waitUntil("the languages", () -> rows(language.recyclerView).equals(Arrays.asList("English", "Deutsch", "Türkçe")) && checked(language.recyclerView) == 0);
        // Clicks the radio of position 1 (Deutsch). Idling lets the rows rebind so that checked()
        // then reports 1.
        language.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.radioLanguage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, checked(language.recyclerView));
        language.findViewById(R.id.btnSave).performClick();

        Intent restart = nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Row position 1 becomes code "de" in the preferences and languageId 2 on the server. The
        // notification test shows English, at position 0, stored as id 1.
        assertEquals("de", RuntimeEnvironment.getApplication().getSharedPreferences("frise-app", Context.MODE_PRIVATE).getString("LANGUAGE", null));
        assertEquals(2, api("settings").getAsJsonObject().get("languageId").getAsInt());
        // Runs the splash with the restart intent. It must forward to the navigation screen, set
        // FriseStore.LANG, and make the auth call carry the new language.
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        assertEquals(NavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("de", FriseStore.LANG);
        assertEquals("de", api("users/auth").getAsJsonObject().get("lang").getAsString());
    }

    @Test
    public void savingTheCurrentLanguageOnlyCloses() throws Exception {
        LanguageActivity language = open((NavigationActivity) startSignedIn(), 2, LanguageActivity.class);
        waitUntil("the current language", () -> checked(language.recyclerView) == 0);
        language.findViewById(R.id.btnSave).performClick();
        assertTrue(language.isFinishing());
        // No restart intent was queued, and the server language stays "en".
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("en", api("users/auth").getAsJsonObject().get("lang").getAsString());
    }

    @Test
    public void notificationSettingsLoadAndAreSavedWhenLeftByUp() throws Exception {
        NotificationSettingsActivity notifications = open((NavigationActivity) startSignedIn(), 1, NotificationSettingsActivity.class);
        waitUntil("the settings", () -> notifications.swtNewRecipes.isChecked());
        assertFalse(notifications.swtRecipeSuggestion.isChecked());
        notifications.swtNewRecipes.setChecked(false);
        notifications.swtRecipeSuggestion.setChecked(true);
        // Leaving by the up button is what triggers the save here; the screen finishes once the
        // save is done.
        notifications.onSupportNavigateUp();
        waitUntil("the save", notifications::isFinishing);
        JsonObject settings = api("settings").getAsJsonObject();
        assertFalse(settings.get("newRecipeNotification").getAsBoolean());
        assertTrue(settings.get("recipeSuggestionNotification").getAsBoolean());
        // The fields this screen does not show keep their seeded values after the save.
        assertEquals(80, settings.get("recipeMatchRate").getAsInt());
        assertTrue(settings.get("addShoppingListWhenDecrease").getAsBoolean());
        assertEquals(1, settings.get("languageId").getAsInt());
    }

    @Test
    public void legalInformationShowsTheAgreement() {
        AgreementActivity agreement = open((NavigationActivity) startSignedIn(), 3, AgreementActivity.class);
        // The text loads asynchronously, so the test waits for a body sentence before checking the
        // heading prefix.
        waitUntil("the agreement", () -> agreement.lblAgreement.getText().toString().contains("Recipes you share must be your own."));
        assertTrue(agreement.lblAgreement.getText().toString().startsWith("Terms of use"));
    }

    @Test
    public void feedbackOpensTheMailChooser() {
        FeedbackActivity feedback = open((NavigationActivity) startSignedIn(), 4, FeedbackActivity.class);
        // Opening feedback immediately starts a chooser that wraps the mail intent, and the screen
        // then finishes.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The URI is rebuilt from its scheme and scheme-specific part for the comparison.
        assertEquals("mailto:feedback@cookbook.example", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Credentials are stored before startApp, so the app launches straight into the signed-in
     * navigation screen that callers cast to.
     */
    private static Activity startSignedIn() {
        storeSignIn("ada@example.com", "ada12345");
        return startApp();
    }

    private static SettingsActivity settings() {
        return settings((NavigationActivity) startSignedIn());
    }

    private static SettingsActivity settings(NavigationActivity navigation) {
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        // The profile fragment is found by tag "4"; tile 3 of its list opens the settings screen.
        RecyclerView tiles = navigation.getSupportFragmentManager().findFragmentByTag("4").getView().findViewById(R.id.rviewProfile);
        clickRow(tiles, 3);
        return next(SettingsActivity.class);
    }

    /**
     * Goes through the settings list each time, so every test opens its screen the way a user
     * would.
     */
    private static <T extends Activity> T open(NavigationActivity navigation, int entry, Class<T> screen) {
        SettingsActivity settings = settings(navigation);
        clickRow(settings.rviewSettings, entry);
        return next(screen);
    }

    private static RecyclerView timeline(NavigationActivity navigation) {
        return navigation.getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_container).getView().findViewById(R.id.recyclerViewTimeline);
    }

    /** The recipes of the timeline's stock section. */
    private static List<String> stockSection(RecyclerView timeline) {
        // Scrolling to the last item brings the stock section into layout, because texts() can
        // read only rows that exist.
        timeline.scrollToPosition(timeline.getAdapter().getItemCount() - 1);
        // Lets a frame pass, so the lists lay out their new rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<String> texts = texts(timeline);
        int title = texts.indexOf("From your stock");
        // The search skips the title and the one text after it. For example, texts [..., "From
        // your stock", x, "Tomato pasta"] give ["Tomato pasta"]. Without the title the result is
        // empty, so waitUntil keeps polling.
        return title < 0 ? texts.subList(0, 0) : texts.subList(title + 2, texts.size());
    }

    private static List<String> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return texts(list);
    }

    /**
     * Returns the child index of the first checked radio, or -1 when none is checked. The child
     * index equals the adapter position here because the short list is laid out from its top.
     */
    private static int checked(RecyclerView languages) {
        for (int i = 0; i < languages.getChildCount(); i++) {
            if (((RadioButton) languages.getChildAt(i).findViewById(R.id.radioLanguage)).isChecked()) return i;
        }
        return -1;
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        final Intent[] started = new Intent[1];
        waitUntil("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }
}
