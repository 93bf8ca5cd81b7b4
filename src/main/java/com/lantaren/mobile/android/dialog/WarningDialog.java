/*
 * Shows a warning in an alert dialog whose title, message, OK label and buttons come from fields
 * set through the setters. Callers must set those fields and the click listener before the dialog
 * is shown, because onCreateDialog reads them once when it builds the dialog. The OK and cancel
 * buttons pass the click on to the listener's onOk and onCancel.
 */
package com.lantaren.mobile.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;

public class WarningDialog extends AppCompatDialogFragment {

    private String text;
    private String title;
    private String okText;
    private boolean positiveButtonActive;
    private boolean negativeButtonActive;
    private IWarningClickListener clickListener;

    /**
     * Bound to the view with id lblEmpty in the inflated layout and holds the warning message.
     */
    @BindView(R.id.lblEmpty)
    TextView lblWarning;

    public String getOkText() {
        return okText;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNegativeButtonActive() {
        return negativeButtonActive;
    }

    public boolean isPositiveButtonActive() {
        return positiveButtonActive;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because the builder attaches it through setView.
        // Binding must happen before lblWarning is used further down.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_warning, null);
        ButterKnife.bind(this, view);
        builder.setView(view)
                .setTitle(title);
        // A button is added only when its flag is true, so with both flags false the dialog has no
        // buttons. The cancel label comes from string resources, not from okText.
        if (positiveButtonActive)
            builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    clickListener.onOk();
                }
            });
        if (negativeButtonActive)
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    clickListener.onCancel();
                }
            });
        lblWarning.setText(text);
        return builder.create();
    }

    public void setClickListener(IWarningClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNegativeButtonActive(boolean negativeButtonActive) {
        this.negativeButtonActive = negativeButtonActive;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setPositiveButtonActive(boolean positiveButtonActive) {
        this.positiveButtonActive = positiveButtonActive;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
