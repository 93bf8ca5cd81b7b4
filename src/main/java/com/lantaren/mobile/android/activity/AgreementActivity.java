/*
 * Shows the agreement text fetched from the extra repository as rendered HTML in a scrollable
 * label, with a loading dialog until it arrives. The toolbar's Up button simply closes the screen.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.repository.ExtraRepository;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lblAgreement)
    TextView lblAgreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        showLoadingDialog();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Lets the label scroll its own long text without being wrapped in a scroll view.
        lblAgreement.setMovementMethod(new ScrollingMovementMethod());

        // The observer is bound to this activity's lifecycle, so updates stop once the screen is
        // destroyed.
        ExtraRepository.getInstance().getAgreement().observe(this, new Observer<ApiResponse<String>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<String> response) {
                // Only a successful response with data replaces the text and hides the dialog;
                // otherwise the dialog keeps showing.
                if (response.isSuccessful() && response.isDataExist()) {
                    // fromHtml turns the markup into styled spans instead of showing the raw tags.
                    lblAgreement.setText(Html.fromHtml(response.getData()));
                    hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
