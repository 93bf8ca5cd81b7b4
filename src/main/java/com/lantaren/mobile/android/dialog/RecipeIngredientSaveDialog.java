/*
 * Collects an amount and a unit for one ingredient and passes them to a listener as a
 * RecipeIngredientSaveModel. The screen sets the ingredient and the listener first. onCreateDialog
 * fills the unit spinner from the ingredient's units and shows its image and name. onResume gives
 * the Save button a handler that validates the typed amount. Only an amount from 0 to 999 with a
 * nonzero unit id is saved and closes the dialog; otherwise the dialog stays open, with any error
 * shown under the field.
 */
package com.lantaren.mobile.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeIngredientSaveListener;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.service.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecipeIngredientSaveDialog extends AppCompatDialogFragment {

    @BindView(R.id.txtlAmount)
    TextInputLayout txtlAmount;
    @BindView(R.id.imgIcon)
    ImageView imgIngredient;
    @BindView(R.id.lblIngredient)
    TextView lblIngredient;
    @BindView(R.id.txtAmount)
    EditText txtAmount;
    @BindView(R.id.spnUnit)
    Spinner spnUnit;

    private IngredientPreviewModel ingredientPreviewModel;
    private IRecipeIngredientSaveListener clickListener;
    /**
     * unitNames feeds the spinner and models holds the matching UnitModel at the same index, so a
     * spinner position picks from models directly.
     */
    private ArrayList<String> unitNames = new ArrayList<>();
    private ArrayList<UnitModel> models = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The unit the save uses: the first unit after loading, then whatever the spinner reports.
     */
    private UnitModel selectedUnitModel;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        // Recreated by the system, as after a rotation or a restored process, the dialog has lost
        // the ingredient and the listener its screen set, so it closes.
        if (ingredientPreviewModel == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recipe_ingredient_save, null);
        ButterKnife.bind(this, v);

        // The adapter must exist before loadUnits, which calls notifyDataSetChanged on it.
        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, unitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnUnit.setAdapter(adapter);
        loadUnits();
        loadUIData();
        spnUnit.setOnItemSelectedListener(onSpinnerItemSelectedListener());

        builder.setView(v)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton(getResources().getString(R.string.save), null);

        return builder.create();
    }


    @Override
    public void onResume() {
        super.onResume();
        // getButton only returns the button once the dialog has been shown, which has happened by
        // onResume.
        initializeButton();
    }

    private void initializeButton() {

        final AlertDialog alertDialog = ((AlertDialog) getDialog());
        alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RecipeIngredientSaveModel model = new RecipeIngredientSaveModel();

                // Checks run in order and stop at the first failure: empty, not a number, above
                // 999, below 0. Example: an amount of 1000 stops at the 999 limit, while 999
                // itself passes because the check is strictly greater.
                if (StringUtils.isNullOrEmpty(txtAmount.getText().toString())) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_empty));
                    return;
                }

                // A null result from StringUtils.toAmount is reported as not a valid number.
                Double amount = StringUtils.toAmount(txtAmount.getText().toString());
                if (amount == null) {
                    txtlAmount.setError(getResources().getString(R.string.error_not_valid_number));
                    return;
                }

                model.setIngredientId(ingredientPreviewModel.getId());
                model.setName(ingredientPreviewModel.getName());
                model.setAmount(amount);
                // selectedUnitModel is set only when the ingredient has at least one unit; without
                // one the unit id stays 0.
                if (selectedUnitModel != null) {
                    model.setUnitId(selectedUnitModel.getId());
                    model.setUnitName(selectedUnitModel.getName());
                }
                model.setUnits(ingredientPreviewModel.getUnits());
                model.setImageUrl(ingredientPreviewModel.getImageUrl());

                if (amount > 999) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_max_digit));
                    return;
                }

                if (amount < 0) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_negative));
                    return;
                }

                // With unit id 0, nothing is saved, no error is set and the dialog stays open.
                if (amount >= 0 && model.getUnitId()!=0) {
                    clickListener.save(model);
                    dismiss();
                }

            }
        });

    }

    private void loadUIData() {
        Picasso.with(getContext())
                .load(ingredientPreviewModel.getImageUrl())
                .fit()
                .into(imgIngredient);
        lblIngredient.setText(ingredientPreviewModel.getName());
    }

    private void loadUnits() {
        // The ingredient's unit list must not be null; addAll and the loop read it directly.
        List<UnitModel> list = ingredientPreviewModel.getUnits();

        models.clear();
        models.addAll(list);

        unitNames.clear();
        for (UnitModel model : list)
            unitNames.add(model.getName());

        adapter.notifyDataSetChanged();

        // With an empty list, selectedUnitModel stays null.
        if (models.size() > 0)
            selectedUnitModel = models.get(0);

    }


    private AdapterView.OnItemSelectedListener onSpinnerItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter over unitNames, so it is a valid index into
                // models.
                selectedUnitModel = models.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

    }


    /**
     * Must be set before Save can succeed; save is called on it without a null check.
     */
    public void setClickListener(IRecipeIngredientSaveListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Must be set before the dialog is shown; without it, onCreateDialog dismisses at once.
     */
    public void setIngredientPreviewModel(IngredientPreviewModel ingredientPreviewModel) {
        this.ingredientPreviewModel = ingredientPreviewModel;
    }


}
