/*
 * Entry screen offering sign in, sign up or skipping ahead. On create it clears the cached profile
 * and timeline. Skip calls enterApp(false), which opens NavigationActivity without clearing the
 * task, and logs a skip_try event. The other two buttons start SignInActivity or SignUpActivity on
 * top of this screen.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;

public class ContinueActivity extends BaseAuthActivity {

    @BindView(R.id.btnSignin) Button btnSignIn;
    @BindView(R.id.btnSignup) Button btnSignUp;
    @BindView(R.id.btnSkip) Button btnSkip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_continue);
        ButterKnife.bind(this);
        // Needs BaseAuthActivity.onCreate to have created the view models first.
        resetViewModels();
    }

    @OnClick(R.id.btnSkip) void openNavigationActivity() {
        enterApp(false);
        logSkipTryEvent();
    }

    @OnClick(R.id.btnSignin) void openSignInActivity() {
        startActivity(new Intent(getApplicationContext(), SignInActivity.class));
    }

    @OnClick(R.id.btnSignup) void openSignUpActivity() {
        startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
    }
}
