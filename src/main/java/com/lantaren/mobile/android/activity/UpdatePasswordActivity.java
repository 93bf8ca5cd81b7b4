/*
 * Lets a signed-in user set a new password. Tapping btnSend runs send, which checks both fields
 * locally and, only if they pass, asks the AuthorizationViewModel to update the password and
 * observes the answer. A successful update calls logout, which clears the in-memory token and the
 * stored authorization, closes this screen and opens ContinueActivity. A failure shows a short
 * toast and keeps the form.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.AuthorizationViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.AuthorizationViewModel;

public class UpdatePasswordActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.btnSend)
  Button btnSend;
  @BindView(R.id.txtPassword)
  EditText txtPassword;
  @BindView(R.id.txtlPassword)
  TextInputLayout txtlPassword;
  @BindView(R.id.txtPasswordConfirm)
  EditText txtPasswordConfirm;
  @BindView(R.id.txtlPasswordConfirm)
  TextInputLayout txtlPasswordConfirm;

  protected AuthorizationViewModel authorizationViewModel;
  protected AuthorizationViewModelFactory authorizationViewModelFactory = new AuthorizationViewModelFactory();

  /**
   * The token and the saved AUTHORIZATION_MODEL entry are cleared and committed before
   * ContinueActivity starts, so both are already gone when it runs.
   */
  void logout() {
    FriseStore.TOKEN = "";

    preferencesEditor.remove("AUTHORIZATION_MODEL");
    preferencesEditor.commit();

    finish();

    Intent intent = new Intent(getApplicationContext(), ContinueActivity.class);
    // NEW_TASK is required because the activity is started from the application context rather
    // than from this activity; CLEAR_TOP drops any activities stacked above an existing
    // ContinueActivity in that task.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTheme(R.style.AppThemeNoStatusBarMove);
    setContentView(R.layout.activity_reset_password);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    authorizationViewModel = ViewModelProviders.of(this, authorizationViewModelFactory).get(AuthorizationViewModel.class);
  }

  @OnClick(R.id.btnSend)
  void send() {

    String password = txtPassword.getText().toString();
    String confirmPassword = txtPasswordConfirm.getText().toString();

    // Errors from an earlier tap are reset, so only the checks of this tap decide what is shown.
    txtlPassword.setError("");
    txtlPasswordConfirm.setError("");

    boolean isValid = true;

    if (StringUtils.isNullOrEmpty(password)) {
      txtlPassword.setError(getResources().getString(R.string.error_empty_password));
      isValid = false;
    }
    if (StringUtils.isNullOrEmpty(confirmPassword)) {
      txtlPasswordConfirm.setError(getResources().getString(R.string.error_empty_confirm_password));
      isValid = false;
    }

    // This check runs after the empty checks and can overwrite one of their messages. With
    // password "abc" and an empty confirmation, the confirmation field shows the mismatch message
    // rather than the empty one. Two empty fields are equal, so they get only the two empty-field
    // messages.
    if (!password.equals(confirmPassword)) {
      txtlPasswordConfirm.setError(getResources().getString(R.string.error_password_does_not_match));
      isValid = false;
    }

    if (!isValid)
      return;

    // After the password changes the session is dropped and the user signs in again
    LiveData<ApiResponse> apiResponseLiveData = authorizationViewModel.updatePassword(password);
    apiResponseLiveData.observe(this, new Observer<ApiResponse>() {
      @Override
      public void onChanged(@Nullable ApiResponse apiResponse) {

        // Only a changed password ends the session; otherwise the user stays and may try again.
        if (apiResponse.isSuccessful()) {
          logout();
        } else {
          Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_updated), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }
}
