/*
 * Turns an alarm broadcast into a notification for one recipe. onReceive takes the
 * RecipePreviewModel from the intent's "RECIPE_PREVIEW_MODEL" extra and hands it to
 * sendNotification. That method titles the notification with the recipe name and puts the model
 * back into the notification's extras under the same key.
 */
package com.lantaren.mobile.android.broadcast;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;

public class AlarmReceiver extends BroadcastReceiver {

    String channelId = "friseapp";
    /**
     * One fixed id for every notification, so a new alarm replaces the one still shown instead of
     * adding another.
     */
    private int NOTIFICATION_ID = 101010;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent without this extra gives null here, and getName in sendNotification then
        // throws.
        RecipePreviewModel previewModel = (RecipePreviewModel) intent.getSerializableExtra("RECIPE_PREVIEW_MODEL");
        sendNotification(context, previewModel);
    }

    private void sendNotification(Context context, RecipePreviewModel previewModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RECIPE_PREVIEW_MODEL", previewModel);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(previewModel.getName())
                .setExtras(bundle)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // From Android 8 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeating this on every alarm does not add a second channel; the existing id is
            // reused.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

}
