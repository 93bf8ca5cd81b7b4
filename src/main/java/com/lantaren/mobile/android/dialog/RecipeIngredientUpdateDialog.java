/*
 * Edits the amount and unit of an ingredient already on a recipe and passes a fresh
 * RecipeIngredientSaveModel to the listener's update. It shares the layout and checks of the save
 * dialog but starts from an existing model: the amount field is prefilled and the spinner is set
 * to the model's unit by name. The Save button's handler, attached in onResume, validates the
 * amount and only then calls update and closes. Failures leave the dialog open with an error.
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
import com.lantaren.mobile.android.interfaces.IRecipeIngredientUpdateListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.service.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecipeIngredientUpdateDialog extends AppCompatDialogFragment {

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

    /**
     * The row being edited; read for ids, name, image and units, never changed here.
     */
    private RecipeIngredientSaveModel recipeIngredientSaveModel;
    private IRecipeIngredientUpdateListener clickListener;
    private ArrayList<String> unitNames = new ArrayList<>();
    /**
     * Indexes match unitNames, the list the spinner shows.
     */
    private ArrayList<UnitModel> models = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private UnitModel selectedUnitModel;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        // Recreated by the system, as after a rotation or a restored process, the dialog has lost
        // the model and the listener its row set, so it closes.
        if (recipeIngredientSaveModel == null) {
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        // Same layout as the save dialog, so the same ids are bound.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recipe_ingredient_save, null);
        ButterKnife.bind(this, v);

        // Created before loadUnits, which notifies it and then selects a position in the spinner.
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
        // Runs on each resume; setting the click listener again just replaces the old one.
        initializeButton();

    }

    private void initializeButton() {

        final AlertDialog alertDialog = ((AlertDialog) getDialog());
        alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new model is built from the edited values; the one passed in stays untouched.
                RecipeIngredientSaveModel model = new RecipeIngredientSaveModel();

                if (StringUtils.isNullOrEmpty(txtAmount.getText().toString())) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_empty));
                    return;
                }

                Double amount = StringUtils.toAmount(txtAmount.getText().toString());
                if (amount == null) {
                    txtlAmount.setError(getResources().getString(R.string.error_not_valid_number));
                    return;
                }

                model.setIngredientId(recipeIngredientSaveModel.getIngredientId());
                model.setName(recipeIngredientSaveModel.getName());
                model.setAmount(amount);
                // selectedUnitModel is set in loadUnits, so it is not null here.
                model.setUnitId(selectedUnitModel.getId());
                model.setUnitName(selectedUnitModel.getName());
                model.setUnits(recipeIngredientSaveModel.getUnits());
                model.setImageUrl(recipeIngredientSaveModel.getImageUrl());

                // Same limits as saving: 999 passes, while 999.5 or 1000 is over the limit.
                if (amount > 999) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_max_digit));
                    return;
                }

                if (amount < 0) {
                    txtlAmount.setError(getResources().getString(R.string.error_cannot_be_negative));
                    return;
                }

                // A unit id of 0 stops the update without an error, leaving the dialog open.
                if (amount >= 0 && model.getUnitId()!=0) {
                    clickListener.update(model);
                    dismiss();
                }

            }
        });

    }

    private void loadUIData() {
        Picasso.with(getContext())
                .load(recipeIngredientSaveModel.getImageUrl())
                .fit()
                .into(imgIngredient);

        String amountString;
        // Whole amounts show without decimals and others in full, so that saving unchanged text
        // keeps the amount: 2.0 shows "2", 1.25 shows "1.25".
        if (recipeIngredientSaveModel.getAmount() == (long) recipeIngredientSaveModel.getAmount())
            amountString = String.format("%d", (long) recipeIngredientSaveModel.getAmount());
        else
            amountString = String.valueOf(recipeIngredientSaveModel.getAmount());

        // Filled before the user edits, so pressing Save without changes submits the shown amount.
        txtAmount.setText(amountString);
        lblIngredient.setText(recipeIngredientSaveModel.getName());
    }


    private void loadUnits() {
        // The unit list must not be null; addAll and the loop read it directly.
        List<UnitModel> list = recipeIngredientSaveModel.getUnits();

        models.clear();
        models.addAll(list);

        unitNames.clear();
        for (UnitModel model : list)
            unitNames.add(model.getName());


        String selectedUnitName = recipeIngredientSaveModel.getUnitName();
        // Matches by name, not id. A name not in the list gives -1, and models.get then throws;
        // with duplicate names, the first match is chosen.
        int selectedIndex = unitNames.indexOf(selectedUnitName);

        adapter.notifyDataSetChanged();
        selectedUnitModel = models.get(selectedIndex);

        // Moves the spinner to the saved unit so the display agrees with selectedUnitModel.
        spnUnit.setSelection(selectedIndex);

    }


    private AdapterView.OnItemSelectedListener onSpinnerItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps selectedUnitModel in step with the spinner; positions index models.
                selectedUnitModel = models.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

    }


    /**
     * Must be set before Save can succeed; update is called without a null check.
     */
    public void setClickListener(IRecipeIngredientUpdateListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Must be set before showing; without it, onCreateDialog dismisses the dialog.
     */
    public void setRecipeIngredientSaveModel(RecipeIngredientSaveModel recipeIngredientSaveModel) {
        this.recipeIngredientSaveModel = recipeIngredientSaveModel;
    }


}
