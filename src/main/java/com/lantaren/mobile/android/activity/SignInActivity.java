/*
 * Sign-in screen. It checks that email and password are not empty, shows a loading dialog and
 * passes both in an AuthorizationModel to the signIn(AuthorizationModel) inherited from
 * BaseAuthActivity. A label opens ForgetPasswordActivity.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.user.AuthorizationModel;
import com.lantaren.mobile.android.service.StringUtils;

public class SignInActivity extends BaseAuthActivity{

    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtPassword)
    EditText txtPassword;
    @BindView(R.id.txtlEmail)
    TextInputLayout txtlEmail;
    @BindView(R.id.txtlPassword)
    TextInputLayout txtlPassword;
    @BindView(R.id.btnSignin)
    Button signIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSignin)
    public void signIn(){
        String email = txtEmail.getText().toString();
        String password =  txtPassword.getText().toString();

        // Errors from an earlier tap are cleared. Checks stop at the first empty field, so each
        // tap sets at most one error.
        txtlEmail.setError("");
        txtlPassword.setError("");
        if (StringUtils.isNullOrEmpty(email)) {
            txtlEmail.setError(getResources().getString(R.string.error_empty_mail));
            return;
        }

        if(StringUtils.isNullOrEmpty(password)){
            txtlPassword.setError(getResources().getString(R.string.error_empty_password));
            return;
        }

        // The dialog appears only after both checks pass, so a rejected tap never leaves it
        // showing.
        showLoadingDialog();
        AuthorizationModel authorizationModel = new AuthorizationModel();
        authorizationModel.setUsername(email);
        authorizationModel.setPassword(password);
        signIn(authorizationModel);
    }

    @OnClick(R.id.lblForgetPassword)
    void openForgetPassword(){
        // Started on top without finishing this activity, so Back returns to the filled-in form.
        Intent i = new Intent(getApplicationContext(), ForgetPasswordActivity.class);
        startActivity(i);
    }
}
