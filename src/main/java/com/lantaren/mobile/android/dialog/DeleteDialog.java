/*
 * Asks the user to confirm a deletion. The caller sets the object and the listener before showing
 * it. Each button passes that same object back, Cancel to onClickCancel and Delete to
 * onClickDelete, and the dialog closes after either.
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
import com.lantaren.mobile.android.interfaces.IDeleteClickListener;

public class DeleteDialog extends AppCompatDialogFragment {

    @BindView(R.id.lblDelete)
    TextView txtDelete;

    /**
     * Opaque to the dialog: never read or cast here, only handed back to the listener.
     */
    private Object object;
    /**
     * Must be set before a button is pressed; both handlers call it without a null check.
     */
    private IDeleteClickListener clickListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        // Binding must follow inflation so that txtDelete refers to the label in this layout.
        ButterKnife.bind(this, v);

        builder.setView(v)
                .setTitle(getResources().getString(R.string.delete))
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickListener.onClickCancel(object);
                    }
                })
                .setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickListener.onClickDelete(object);
                    }
                });
        return builder.create();
    }

    public void setClickListener(IDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Any type is accepted; the listener decides what it is.
     */
    public void setObject(Object object) {
        this.object = object;
    }
}
