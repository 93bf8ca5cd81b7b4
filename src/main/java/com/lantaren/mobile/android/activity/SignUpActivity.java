/*
 * Sign-up screen. It checks name, email, password and confirmation, sends a UserSaveRequest
 * through AuthorizationViewModel and acts on the response code. On 200 it logs the event and signs
 * in with the same credentials through the inherited signIn. On 409 it marks the email as taken,
 * and on any other code it clears the shared preferences and shows an error. The agreement label
 * opens AgreementActivity.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.model.internal.user.UserSaveRequest;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.AuthorizationViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SignUpActivity extends BaseAuthActivity {


    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtPassword)
    EditText txtPassword;
    @BindView(R.id.txtlEmail)
    TextInputLayout txtlEmail;
    @BindView(R.id.txtlPassword)
    TextInputLayout txtlPassword;
    @BindView(R.id.txtlPasswordConfirm)
    TextInputLayout txtlPasswordConfirm;
    @BindView(R.id.txtPasswordConfirm)
    EditText txtPasswordConfirm;
    @BindView(R.id.txtlNameSurname)
    TextInputLayout txtlNameSurname;
    @BindView(R.id.txtNameSurname)
    EditText txtNameSurname;
    @BindView(R.id.btnSignup)
    Button signUp;
    @BindView(R.id.lblAgreement)
    TextView lblAgreement;

    private AuthorizationViewModel authorizationViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);

        // authorizationViewModelFactory is a field of the base class.
        authorizationViewModel = ViewModelProviders.of(this, authorizationViewModelFactory).get(AuthorizationViewModel.class);
    }

    @OnClick(R.id.lblAgreement)
    void openAgreement() {
        Intent i = new Intent(getApplicationContext(), AgreementActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.btnSignup)
    public void signUp() {
        // Final because the response observer reads email and password after this method returns.
        final String email = txtEmail.getText().toString();
        final String password = txtPassword.getText().toString();
        String passwordConfirm = txtPasswordConfirm.getText().toString();
        String nameSurname = txtNameSurname.getText().toString();

        Matcher m = Pattern.compile(".+@.+\\.[a-zA-Z]+").matcher(email);
        boolean hasMatched = m.matches();

        txtlNameSurname.setError("");
        txtlEmail.setError("");
        txtlPassword.setError("");
        txtlPasswordConfirm.setError("");

        // The name and email checks stop at the first failure. An empty email gets the empty-mail
        // message, not the format message, because it is tested first.
        if (StringUtils.isNullOrEmpty(nameSurname)) {
            txtlNameSurname.setError(getResources().getString(R.string.error_name_surname_cannot_be_empty));
            return;
        }

        if (StringUtils.isNullOrEmpty(email)) {
            txtlEmail.setError(getResources().getString(R.string.error_empty_mail));
            return;
        }

        if (!hasMatched) {
            txtlEmail.setError(getResources().getString(R.string.error_not_valid_email));
            return;
        }

        // All password checks run, so several errors can show at once. If both are empty, each
        // field gets its empty error and the equality check passes. If the password is filled and
        // the confirmation is empty, the mismatch error replaces the confirmation's empty error.
        boolean isSuccess = true;

        if(StringUtils.isNullOrEmpty(password)){
            txtlPassword.setError(getResources().getString(R.string.error_empty_password));
            isSuccess = false;
        }

        if (StringUtils.isNullOrEmpty(passwordConfirm)) {
            txtlPasswordConfirm.setError(getResources().getString(R.string.error_empty_confirm_password));
            isSuccess = false;
        }

        if (!password.equals(passwordConfirm)) {
            txtlPasswordConfirm.setError(getResources().getString(R.string.error_password_does_not_match));
            isSuccess = false;
        }

        if(!isSuccess)
            return;

        showLoadingDialog();

        UserSaveRequest request = new UserSaveRequest();
        request.setEmail(email);
        request.setPassword(password);
        request.setFullName(nameSurname);
        request.setDeviceLang(FriseStore.LANG);

        FriseStore.TOKEN = "";

        authorizationViewModel.signUp(request).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                // The dialog is not hidden on this branch, because sign-in with the same email and
                // password follows straight away.
                if (apiResponse.getCode() == 200) {
                    logSignUpEvent(email);

                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.success_signed_up), Toast.LENGTH_SHORT).show();
                    AuthorizationModel authorizationModel = new AuthorizationModel(email, password);
                    signIn(authorizationModel);
                }else if(apiResponse.getCode() == 409){
                    hideLoadingDialog();
                    txtlEmail.setError(getResources().getString(R.string.error_email_already_taken));
                } else {
                    hideLoadingDialog();
                    // commit writes the cleared preferences synchronously, before the error toast
                    // appears.
                    preferencesEditor.clear();
                    preferencesEditor.commit();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_sign_up_unknown), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
