/*
 * Each test drives the real account screens under Robolectric against the backend replacement and
 * then checks both sides. On the app side it looks at field errors, toasts, started screens and
 * the AUTHORIZATION_MODEL preference. On the server side it uses plain HTTP calls or the backend's
 * own records. openSignIn reaches the sign-in screen from a fresh start and signIn fills and sends
 * that form. withServerDown gives a failing server and serveData changes the served data.
 */
package com.lantaren.mobile.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.service.FriseStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, guest entry, sign up, sign in, forgotten and forced password, sign out. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Reads texts from the app's resources, so assertions follow the strings the app shows instead
     * of copies of them.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Reads the key storeSignIn writes; null means no sign-in is stored, as after a rejected
     * sign-in or a sign-out.
     */
    private static String storedSignIn() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("frise-app", Context.MODE_PRIVATE).getString("AUTHORIZATION_MODEL", null);
    }

    /**
     * An unset error reads as an empty string, so a cleared field error can be checked with
     * assertEquals.
     */
    private static String error(TextInputLayout layout) {
        return layout.getError() == null ? "" : layout.getError().toString();
    }

    /** Calls the backend as any client would and returns the HTTP status. */
    private static int call(String method, String path, String json) throws IOException {
        return request(method, path.substring(1), null, json).getResponseCode();
    }

    private static void assertTimeline(Activity navigation) {
        assertTrue(navigation instanceof NavigationActivity);
        // Waits rather than asserting at once, so work the screen still has queued on the main
        // looper can finish first.
        waitUntil("the timeline", () -> texts(navigation.getWindow().getDecorView()).contains("New recipes"));
    }

    /** True while the start's worker thread waits before it signs the stored user in. */
    private static boolean signInWaits() {
        // Matches any live thread whose class is declared inside SplashActivity, such as an
        // anonymous Thread subclass there; a plain Thread never matches.
        return Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getClass().getEnclosingClass() == SplashActivity.class);
    }

    private static void assertNothingStarted() {
        // Idling first lets any start the app has posted happen before the check;
        // getNextStartedActivity also removes the intent it returns.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static SignInActivity openSignIn() {
        // The cast holds only when no sign-in is stored; with one, the start chain goes on to
        // another screen, as other tests here show.
        ContinueActivity start = (ContinueActivity) startApp();
        click(start.btnSignIn);
        return next(SignInActivity.class);
    }

    private static void signIn(SignInActivity screen, String email, String password) {
        screen.txtEmail.setText(email);
        screen.txtPassword.setText(password);
        // Returns right after the click, so callers wait for the answer themselves.
        click(screen.signIn);
    }

    @Test
    public void startRegistersTheDeviceAndSignsAStoredUserIn() throws IOException {
        // The 404 proves the device is unknown before the start, so the later 200 shows that the
        // start registered it under the id resetApp sets.
        assertEquals(404, call("GET", "/v1/device/robolectric-device", null));
        storeSignIn("ada@example.com", "ada12345");

        assertTimeline(startApp());
        assertEquals(200, call("GET", "/v1/device/robolectric-device", null));
    }

    @Test
    public void startWithoutStoredSignInOrWithARejectedOneShowsContinue() {
        assertTrue(startApp() instanceof ContinueActivity);

        // A second start in the same test, now with a wrong password stored; the app shows the
        // error and drops the stored sign-in.
        storeSignIn("ada@example.com", "wrong");
        assertTrue(startApp() instanceof ContinueActivity);
        assertEquals(string(R.string.error_email_or_password_incorrect), ShadowToast.getTextOfLatestToast());
        assertNull(storedSignIn());
    }

    /** The backend's own data file, with forceUpdate on. */
    @Test
    public void forceUpdateShowsOnlyTheUpdateDialog() throws IOException {
        // The replacement must match the data file's text exactly, spacing included; otherwise
        // nothing changes and the wait below times out.
        serveData("\"forceUpdate\": false", "\"forceUpdate\": true");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("the update dialog", () -> splash.getSupportFragmentManager().findFragmentByTag(string(R.string.warning)) != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.warn_forget_force_update), shadowOf(dialog).getView().<TextView>findViewById(R.id.lblEmpty).getText().toString());
        // Not cancelable, so neither back nor a touch outside closes the dialog.
        assertFalse(shadowOf(dialog).isCancelable());

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Popping the store intent here lets the check below catch any further screen the app
        // starts.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.lantaren.mobile.android", store.getDataString());
        assertNothingStarted();
    }

    /** The backend is stopped for this test and started again on the same port, where the app looks for it. */
    @Test
    public void serverDownShowsServerNotAvailable() {
        // While the steps run the port is closed, so the start's first request fails to connect.
        withServerDown(() -> {
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil("the error", () -> string(R.string.error_server_is_not_available).equals(ShadowToast.getTextOfLatestToast()));
            assertNothingStarted();
        });
    }

    /** The backend's own data file, with an application answer the app can't read. */
    @Test
    public void anUnreadableApplicationCheckShowsServerNotAvailable() throws IOException {
        // Turning minVersion into an object makes the application answer unreadable to the app,
        // which reports it with the same toast as a dead server.
        serveData("\"minVersion\": \"1.0\"", "\"minVersion\": {\"major\": 1}");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil("the error", () -> string(R.string.error_server_is_not_available).equals(ShadowToast.getTextOfLatestToast()));
        assertNothingStarted();
    }

    /** The backend is stopped while the start waits to sign in, and started again on the same port. */
    @Test
    public void serverDownAtTheStoredSignInKeepsItForTheNextStart() throws IOException {
        // Registers the device over HTTP first and requires 200, so a failed registration stops
        // the test here.
        assertEquals(200, call("POST", "/v1/device", "{\"deviceId\": \"robolectric-device\"}"));
        storeSignIn("ada@example.com", "ada12345");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Stopping the server only once the worker waits makes the sign-in request, not an earlier
        // step, the one that fails.
        waitUntil("the wait before the sign-in", AccountJobsTest::signInWaits);
        withServerDown(() -> {
            next(ContinueActivity.class);
            assertEquals(string(R.string.error_server_is_not_available), ShadowToast.getTextOfLatestToast());
            // Unlike a rejected sign-in, a failed connection keeps the stored one for the next
            // start.
            assertNotNull(storedSignIn());
        });
        // Runs after withServerDown has restarted the backend on the same port, so the kept
        // sign-in now succeeds.
        assertTimeline(startApp());
    }

    @Test
    public void guestSkipsToTheTimeline() {
        ContinueActivity start = (ContinueActivity) startApp();
        click(start.btnSkip);

        assertTimeline(next(NavigationActivity.class));
        assertNull(storedSignIn());
    }

    @Test
    public void signUpSignsTheNewUserIn() throws IOException {
        ContinueActivity start = (ContinueActivity) startApp();
        click(start.btnSignUp);
        SignUpActivity screen = next(SignUpActivity.class);
        screen.txtNameSurname.setText("Dana Doe");
        screen.txtEmail.setText("dana@example.com");
        screen.txtPassword.setText("dana1234");
        screen.txtPasswordConfirm.setText("dana1234");
        click(screen.signUp);

        assertTimeline(next(NavigationActivity.class));
        assertEquals(string(R.string.success_signed_up), ShadowToast.getTextOfLatestToast());
        assertNotNull(storedSignIn());
        // The server accepting the new e-mail and password shows the account exists there, not
        // only in the app.
        assertEquals(200, call("POST", "/sign-in", "{\"username\":\"dana@example.com\",\"password\":\"dana1234\"}"));
    }

    @Test
    public void signUpRejectsAnIncompleteFormAndATakenEmail() {
        // Built directly instead of through the start chain; each click below fixes one more field
        // and checks the errors left.
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(screen.signUp);
        assertEquals(string(R.string.error_name_surname_cannot_be_empty), error(screen.txtlNameSurname));

        screen.txtNameSurname.setText("Ada");
        screen.txtEmail.setText("ada@example");
        click(screen.signUp);
        // Fixing a field clears its earlier error on the next click.
        assertEquals("", error(screen.txtlNameSurname));
        assertEquals(string(R.string.error_not_valid_email), error(screen.txtlEmail));

        screen.txtEmail.setText("ada@example.com");
        click(screen.signUp);
        assertEquals(string(R.string.error_empty_password), error(screen.txtlPassword));
        assertEquals(string(R.string.error_empty_confirm_password), error(screen.txtlPasswordConfirm));

        screen.txtPassword.setText("ada12345");
        screen.txtPasswordConfirm.setText("ada1234");
        click(screen.signUp);
        assertEquals("", error(screen.txtlPassword));
        assertEquals(string(R.string.error_password_does_not_match), error(screen.txtlPasswordConfirm));
        assertNothingStarted();

        screen.txtPasswordConfirm.setText("ada12345");
        click(screen.signUp);
        waitUntil("the taken e-mail", () -> string(R.string.error_email_already_taken).equals(error(screen.txtlEmail)));
        assertNothingStarted();
    }

    @Test
    public void agreementShowsTheServersText() {
        SignUpActivity screen = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(screen.lblAgreement);
        AgreementActivity agreement = next(AgreementActivity.class);

        // The text comes from the server, so the test waits until it has arrived.
        waitUntil("the agreement", () -> agreement.lblAgreement.getText().toString().startsWith("Terms of use"));
    }

    @Test
    public void signInEntersAndTheNextStartSignsInByItself() {
        signIn(openSignIn(), "ada@example.com", "ada12345");
        assertTimeline(next(NavigationActivity.class));

        // Clearing the in-memory token and state while the preferences stay acts like a fresh
        // process, so the next start must sign in from the stored sign-in.
        FriseStore.TOKEN = "";
        FriseStore.stateActive = false;
        assertTimeline(startApp());
    }

    @Test
    public void signInRejectsEmptyFieldsAndAWrongPassword() {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(screen.signIn);
        assertEquals(string(R.string.error_empty_mail), error(screen.txtlEmail));

        screen.txtEmail.setText("ada@example.com");
        click(screen.signIn);
        assertEquals(string(R.string.error_empty_password), error(screen.txtlPassword));

        // ada1234 is one digit short of ada12345, the password that works elsewhere in these
        // tests.
        signIn(screen, "ada@example.com", "ada1234");
        waitUntil("the sign-in error", () -> string(R.string.error_email_or_password_incorrect).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNothingStarted();
        assertNull(storedSignIn());
    }

    @Test
    public void forgottenPasswordIsRecordedByTheServer() {
        click(openSignIn().findViewById(R.id.lblForgetPassword));
        ForgetPasswordActivity screen = next(ForgetPasswordActivity.class);
        click(screen.btnSend);
        assertEquals(string(R.string.error_empty_mail), error(screen.txtlEmail));
        assertFalse(screen.isFinishing());

        screen.txtEmail.setText("ben@example.com");
        click(screen.btnSend);
        // The screen is already finishing after the click, while the server's record is polled for
        // afterwards.
        assertTrue(screen.isFinishing());
        waitUntil("the recorded request", () -> backend.forgottenPasswordMails().contains("ben@example.com"));
        // The server has made a temporary password for that e-mail, as the next test uses to sign
        // in.
        assertNotNull(backend.temporaryPassword("ben@example.com"));
    }

    @Test
    public void forcedPasswordChangeThenTheNewPasswordWorks() throws IOException {
        // Requests a reset over HTTP and stores the resulting temporary password as the sign-in,
        // so the start lands on the forced password change.
        assertEquals(200, call("POST", "/forget-password", "{\"email\":\"ada@example.com\"}"));
        storeSignIn("ada@example.com", backend.temporaryPassword("ada@example.com"));
        UpdatePasswordActivity screen = (UpdatePasswordActivity) startApp();

        screen.txtPassword.setText("new12345");
        // Only the first field is filled, so the mismatch error lands on the confirmation field.
        click(screen.btnSend);
        assertEquals(string(R.string.error_password_does_not_match), error(screen.txtlPasswordConfirm));
        screen.txtPasswordConfirm.setText("new12345");
        click(screen.btnSend);

        // After the change the app returns to the continue screen and forgets the stored sign-in,
        // so the user signs in again with the new password.
        next(ContinueActivity.class);
        assertNull(storedSignIn());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn(signIn, "ada@example.com", "new12345");
        assertTimeline(next(NavigationActivity.class));
        assertEquals(401, call("POST", "/sign-in", "{\"username\":\"ada@example.com\",\"password\":\"ada12345\"}"));
    }

    /** The backend is stopped before the new password is sent, and started again on the same port. */
    @Test
    public void aFailedPasswordChangeKeepsTheUserAndTheSignIn() throws IOException {
        assertEquals(200, call("POST", "/forget-password", "{\"email\":\"ada@example.com\"}"));
        storeSignIn("ada@example.com", backend.temporaryPassword("ada@example.com"));
        UpdatePasswordActivity screen = (UpdatePasswordActivity) startApp();
        screen.txtPassword.setText("new12345");
        screen.txtPasswordConfirm.setText("new12345");
        // The click happens with the port closed; the screen stays open, nothing starts and the
        // stored temporary sign-in is kept.
        withServerDown(() -> {
            click(screen.btnSend);
            waitUntil("the error", () -> string(R.string.error_is_not_updated).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.isFinishing());
            assertNothingStarted();
            assertNotNull(storedSignIn());
        });
    }

    @Test
    public void signOutForgetsTheStoredSignIn() {
        storeSignIn("ada@example.com", "ada12345");
        Activity navigation = startApp();
        click(navigation.findViewById(R.id.navigation_profile));
        RecyclerView menu = navigation.findViewById(R.id.rviewProfile);
        // Row 3 of the profile menu opens the settings, so reordering that menu breaks this test;
        // click idles the looper around the press, which clickRow does not.
        menu.scrollToPosition(3);
        waitUntil("the profile menu", () -> menu.findViewHolderForAdapterPosition(3) != null);
        click(menu.findViewHolderForAdapterPosition(3).itemView);
        SettingsActivity settings = next(SettingsActivity.class);

        click(settings.findViewById(R.id.btnSignOut));
        // Robolectric keeps no task; on a device this flag removes the signed-in screens below.
        assertTrue((next(ContinueActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(storedSignIn());
        // With nothing stored, the next start stops at the continue screen.
        assertTrue(startApp() instanceof ContinueActivity);
    }
}
