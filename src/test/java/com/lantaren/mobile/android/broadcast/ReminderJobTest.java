/*
 * Robolectric test that plays the system's part: it sends the alarm's broadcast straight to
 * AlarmReceiver with a recipe preview as an extra, idles the main looper, and checks through the
 * notification manager's shadow that exactly one notification was posted.
 */
package com.lantaren.mobile.android.broadcast;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The recipe reminder: the system delivers the alarm's broadcast, the app posts the notification. */
public class ReminderJobTest extends AppTestBase {

    @Test
    public void reminderPostsANotificationTitledWithTheRecipe() {
        Context app = RuntimeEnvironment.getApplication();
        RecipePreviewModel preview = new RecipePreviewModel();
        preview.setId(1);
        preview.setName("Tomato pasta");
        // The explicit intent reaches AlarmReceiver without any alarm being set; the preview
        // travels under the key RECIPE_PREVIEW_MODEL.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("RECIPE_PREVIEW_MODEL", preview));
        // Broadcasts are delivered on the main looper, so it must be idled before any notification
        // can exist.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Tomato pasta", notifications.get(0).extras.getString(Notification.EXTRA_TITLE));
        // Shown only on a channel that exists.
        assertNotNull(manager.getNotificationChannel(notifications.get(0).getChannelId()));
    }
}
