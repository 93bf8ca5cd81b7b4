/*
 * Shows hour and minute wheels for a duration and reports the choice to a listener as a single
 * count of minutes. setMinute takes a starting total and splits it into the hour and minute
 * fields, which onCreateDialog reads, so it has to be called before the dialog is created. The OK
 * handler joins the two wheels back into minutes.
 */
package com.lantaren.mobile.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.ITimeSelectListener;

public class TimePickerDialog extends AppCompatDialogFragment {

    private ITimeSelectListener listener;

    @BindView(R.id.nPickerHour)
    NumberPicker nPickerHour;

    @BindView(R.id.nPickerMinute)
    NumberPicker nPickerMinute;

    private int hour = 0;
    private int minute = 0;

    /**
     * Hours times 60 plus minutes: 2 on the hour wheel and 15 on the minute wheel give 135.
     */
    private int getTotalMinute() {
        return (nPickerHour.getValue() * 60) + nPickerMinute.getValue();
    }

    /**
     * Integer division takes the whole hours and the remainder stays in minute, so 135 becomes
     * hour 2 and minute 15, within the minute wheel's range of 0 to 59.
     */
    private void updateHourAndMinute() {
        hour = minute / 60;
        minute = minute - hour * 60;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View dialogView = layoutInflater.inflate(R.layout.dialog_time_picker, null);
        ButterKnife.bind(this, dialogView);

        nPickerHour.setMinValue(0);
        nPickerHour.setMaxValue(100);
        nPickerHour.setValue(hour);

        nPickerMinute.setMinValue(0);
        nPickerMinute.setMaxValue(59);
        nPickerMinute.setValue(minute);

        builder
                .setView(dialogView)
                .setTitle(getResources().getString(R.string.label_select_direction_duration));

        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // listener must be set before OK is pressed, since it is called without a null
                // check.
                listener.select(getTotalMinute());
            }
        });

        return builder.create();
    }

    public void setListener(ITimeSelectListener listener) {
        this.listener = listener;
    }

    public void setMinute(int minute) {
        this.minute = minute;

        updateHourAndMinute();
    }
}
