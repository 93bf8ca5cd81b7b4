/*
 * Lets the user pick one language from a list in a NumberPicker. The screen sets the models, the
 * listener and optionally a default language before showing it. onCreateDialog fills the picker
 * with the model names in list order and preselects one. OK then passes the model at the picker's
 * value to the listener's select.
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
import com.lantaren.mobile.android.interfaces.ILanguagePickerListener;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.service.FriseStore;

import java.util.List;

public class LanguagePickerDialog extends AppCompatDialogFragment {

    @BindView(R.id.npickerLanguage)
    NumberPicker npickerLanguage;

    private ILanguagePickerListener listener;
    private LanguageModel defaultLanguage;
    /**
     * Order matters: picker position i shows the name of models.get(i) and returns that model.
     */
    private List<LanguageModel> models;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        // Recreated by the system, as after a rotation or a restored process, the dialog has lost
        // the models and the listener its screen set, so it closes.
        if (models == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_language_picker, null);
        ButterKnife.bind(this, v);
        // Stays 0, the first language, when no model matches. Example: models with ids 4, 7, 9 and
        // a default with id 7 give defaultIndex 1; if several models match, the last one wins.
        int defaultIndex = 0;
        int index = 0;

        String[] languageList = new String[models.size()];
        for (LanguageModel model: models)
        {
            // The model with the default id is preselected; only without a default is the one
            // matching FriseStore.LANG.
            if((defaultLanguage != null && defaultLanguage.getId() == model.getId()))
                defaultIndex = index;
            else if(defaultLanguage == null && model.getLang().equals(FriseStore.LANG))
                defaultIndex = index;

            languageList[index] = model.getName();
            index++;
        }

        this.npickerLanguage.setMinValue(0);
        // The range runs from 0 to size minus 1, so picker values line up with list indexes.
        this.npickerLanguage.setMaxValue(languageList.length-1);
        this.npickerLanguage.setValue(defaultIndex);
        this.npickerLanguage.setDisplayedValues(languageList);

        builder.setView(v).setTitle(getResources().getString(R.string.label_select_recipe_language));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the picker's position at the moment OK is pressed; the listener must have
                // been set by then.
                final LanguageModel model = models.get(npickerLanguage.getValue());
                listener.select(model);
            }
        });

        return builder.create();
    }

    public void setModels(List<LanguageModel> models) {
        // Kept by reference, not copied; changing the list before the dialog builds changes what
        // it shows.
        this.models = models;
    }

    public void setListener(ILanguagePickerListener listener) {
        this.listener = listener;
    }

    public void setDefaultLanguage(LanguageModel defaultLanguage) {
        // Null means the preselection falls back to matching FriseStore.LANG.
        this.defaultLanguage = defaultLanguage;
    }
}
