/*
 * Small Android helpers that act on a given Activity or Window. Each one picks its platform API by
 * SDK level.
 */
package com.lantaren.mobile.android.service;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.Window;
import android.view.WindowManager;

public class HelperService {

    public static void vibratePhone(Activity activity, int millisecond){
        Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // From API 26 on, the VibrationEffect form is used, and -1 is
        // VibrationEffect.DEFAULT_AMPLITUDE. Older levels use the plain duration overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(millisecond, -1));
        } else {
            v.vibrate(millisecond);
        }
    }

    public static void makeFullScreen(Window window) {
        // Below Lollipop the window is left unchanged. Passing each flag as both value and mask
        // turns that flag on and keeps the others.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
