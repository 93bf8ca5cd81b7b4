package com.lantaren.mobile.android;

import android.app.Activity;

import org.junit.Test;

/**
 * The start command (see README): starts the backend replacement, launches SplashActivity under
 * Robolectric, lets its start chain run and prints the screen it reaches with its texts.
 * With -Dstart.email and -Dstart.password the start signs that user in by itself.
 */
public class Launcher extends AppTestBase {

    @Test
    public void start() {
        if (System.getProperty("start.email") != null) {
            storeSignIn(System.getProperty("start.email"), System.getProperty("start.password"));
        }
        Activity screen = startApp();
        System.out.println("Backend replacement: " + System.getProperty("api.url"));
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
