/*
 * Collects an email address and passes it to the view model's forgetPassword. Right after that
 * call it shows a confirmation toast and closes, without waiting for any result. If the field is
 * empty, it shows an error on the input layout and the screen stays open. Views are bound in
 * onCreate after setContentView, and the view model is obtained there too, before any click can
 * reach send.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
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
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.AuthorizationViewModel;

/**
 * The type Forget password activity.
 */
public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtlEmail)
    TextInputLayout txtlEmail;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    protected AuthorizationViewModel viewModel;
    /**
     * ViewModelProviders uses this factory to build the view model. It returns the same instance
     * for this activity across configuration changes.
     */
    protected AuthorizationViewModelFactory viewModelFactory = new AuthorizationViewModelFactory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AuthorizationViewModel.class);
    }

    @OnClick(R.id.btnSend)
    void send() {
        String email = txtEmail.getText().toString();

        // An empty field puts the error message under the email input and keeps the screen open
        // for another try.
        if (StringUtils.isNullOrEmpty(email)) {
            txtlEmail.setError(getResources().getString(R.string.error_empty_mail));
        } else {
            viewModel.forgetPassword(email);
            // The toast appears right after forgetPassword is called, whatever that call later
            // yields, and the activity then closes.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.warn_forget_password_email_send), Toast.LENGTH_LONG).show();
            finish();
        }

    }
}
