/*
 * Shows a dialog with two wheels, a count from 1 to 100 and a kind of portion (piece or serving),
 * and reports the choice to a listener as a ServingModel. Callers set the listener, and optionally
 * the starting count and type, before the dialog is created, because onCreateDialog reads them to
 * position the wheels. The shared typeMap translates between the type wheel's index and the stored
 * type code: getByType goes from code to index and getType goes back.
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
import com.lantaren.mobile.android.interfaces.IServingSelectListener;
import com.lantaren.mobile.android.model.internal.recipe.ServingModel;

import java.util.HashMap;
import java.util.Map;

public class ServingPickerDialog extends AppCompatDialogFragment {

    @BindView(R.id.npickerCount)
    NumberPicker npickerCount;

    @BindView(R.id.npickerType)
    NumberPicker npickerType;

    private IServingSelectListener listener;

    private int count = 1;
    private int type = 1; // 1 => serving, 2 => piece

    // picker index => serving type
    private static Map<Integer, Integer> typeMap = new HashMap<>();

    static {
        // Index 0 holds piece and index 1 holds serving, the same order as the labels in
        // countTypes inside onCreateDialog; changing one order without the other would swap what
        // the user sees and what is reported.
        typeMap.put(0, 2);
        typeMap.put(1, 1);
    }

    /**
     * Reverse lookup by value, so type 1 gives index 1; a type code not in the map falls back to
     * index 0, the piece entry.
     */
    private int getByType(int type) {
        for (Map.Entry<Integer, Integer> entry : typeMap.entrySet()) {
            if (entry.getValue() == type) {
                return entry.getKey();
            }
        }

        return 0;
    }

    /**
     * An index not in the map yields type 1, serving.
     */
    private int getType(int index) {
        if (typeMap.containsKey(index)) {
            return typeMap.get(index);
        }

        return 1;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View dialogView = layoutInflater.inflate(R.layout.dialog_serving_picker, null);
        ButterKnife.bind(this, dialogView);

        npickerCount.setMinValue(1);
        npickerCount.setMaxValue(100);
        npickerCount.setValue(this.count);

        String[] countTypes = {
                getResources().getString(R.string.label_piece),
                getResources().getString(R.string.label_serving)
        };

        npickerType.setMinValue(0);
        npickerType.setMaxValue(countTypes.length - 1);
        npickerType.setDisplayedValues(countTypes);
        npickerType.setValue(getByType(this.type));

        builder
                .setView(dialogView)
                .setTitle(getResources().getString(R.string.label_select_recipe_servings));

        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The wheels are read only when OK is pressed, so closing the dialog any other way
                // reports nothing; listener must already be set, since it is called without a null
                // check.
                int count = npickerCount.getValue();
                int type = getType(npickerType.getValue());

                ServingModel servingModel = new ServingModel();
                servingModel.setCount(count);
                servingModel.setType(type);
                listener.select(servingModel);
            }
        });

        return builder.create();
    }

    public void setListener(IServingSelectListener listener) {
        this.listener = listener;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setType(int type) {
        this.type = type;
    }
}
