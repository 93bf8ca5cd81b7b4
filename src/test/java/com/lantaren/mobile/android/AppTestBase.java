package com.lantaren.mobile.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lantaren.mobile.android.activity.SplashActivity;
import com.lantaren.mobile.android.factories.TimelineViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.service.FriseStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, started once per JVM on a free
 * port and reset before each test. The app reaches it through the api.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @Before
    public void resetApp() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("api.url", "http://127.0.0.1:" + backend.port() + "/");
        }
        System.clearProperty("backend.data");
        backend.reset();
        // The device identity is the host's part.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        FriseStore.TOKEN = "";
        FriseStore.LANG = "en";
        FriseStore.AUTHENTICATED_USER_ID = 0;
        FriseStore.SELECTED_USER_ID = 0;
        FriseStore.stateActive = false;
        TimelineViewModelFactory.clear();
        UserViewModelFactory.clear();
        // ButterKnife drops clicks until a task it posts has run; one left over from the last test
        // would swallow the next test's clicks.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Serves the backend's sample data with each text replaced by the one after it, through its
     * backend.data setting. The next test's reset serves the sample data again.
     */
    protected static void serveData(String... replacements) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.data", file.toString());
        backend.reset();
    }

    /** Runs the steps with the backend stopped, then starts it again on the same port, where the app looks for it. */
    protected static void withServerDown(Runnable steps) {
        int port = backend.port();
        backend.stop();
        try {
            steps.run();
        } finally {
            backend = BackendServer.start(port);
        }
    }

    /** Sends a request to the backend replacement as another client would, with the token if one is given. */
    protected static HttpURLConnection request(String method, String path, String token, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.url") + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) connection.setRequestProperty("authorization", token);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            return connection;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The body of an answer that must be a success. */
    protected static String body(HttpURLConnection connection) {
        try {
            assertEquals(200, connection.getResponseCode());
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls the API path as the signed-in user would from another device; returns the answer's body. */
    protected static String api(String method, String path, String json) {
        return body(request(method, "mobile/api/v1/" + path, FriseStore.TOKEN, json));
    }

    /** The signed-in user's data at the API path, as the server holds it. */
    protected static JsonElement api(String path) {
        return new JsonParser().parse(api("GET", path, null));
    }

    /** Waits for the next screen the app starts, checks its class and runs it. */
    protected static <T extends Activity> T next(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return show(Robolectric.buildActivity(expected, started[0]));
    }

    /**
     * Runs a screen up to resumed. Its window shows before onResume, as on a device, where the
     * options menu exists before an answer to a request sent in onResume is handled.
     */
    protected static <T extends Activity> T show(ActivityController<T> controller) {
        return controller.create().start().postCreate(null).visible().resume().topActivityResumed(true).get();
    }

    /** Clicks a view and runs what the click posts, which also lets ButterKnife take the next click. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Returns to the screen as the system does when the screen above it closes. */
    protected static void reopen(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    /** Clicks the list's row at the position, once the list has laid it out. */
    protected static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Launches SplashActivity as the launcher does and returns the screen its chain opens. */
    protected static Activity startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        final Intent[] started = new Intent[1];
        waitUntil("the start chain", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            return show(Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a sign-in as the sign-in screen does, so that the next start signs in by itself. */
    protected static void storeSignIn(String email, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("frise-app", Context.MODE_PRIVATE).edit()
                .putString("AUTHORIZATION_MODEL", "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}")
                .commit();
    }

    /** The texts of the shown text views under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
