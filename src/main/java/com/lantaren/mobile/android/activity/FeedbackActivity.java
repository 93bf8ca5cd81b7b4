/*
 * Opens a chooser for an email to the feedback address with the subject "Feedback", then finishes
 * at once, so the activity shows no screen of its own.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * The type Feedback activity.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@cookbook.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        startActivity(Intent.createChooser(intent, "Send Feedback"));
        finish();
    }
}
