/*
 * Lets the user enter an amount and pick a unit for one ingredient, then hands a StockSaveRequest
 * to the click listener and closes. Callers must set the ingredient model and the listener before
 * the dialog is created. onCreateDialog binds the views and attaches an adapter over unitNames. It
 * fills models and unitNames in step, so spinner position i is models entry i, and shows the
 * ingredient's image and name. The Save handler is attached in onResume rather than through the
 * builder, so that a failed check can keep the dialog open.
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
import com.lantaren.mobile.android.interfaces.IStockCrudClickListener;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.internal.stock.StockSaveRequest;
import com.lantaren.mobile.android.model.internal.unit.UnitModel;
import com.lantaren.mobile.android.service.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class StockDialog extends AppCompatDialogFragment {

    private IngredientPreviewModel ingredientPreviewModel;
    private IStockCrudClickListener clickListener;

    @BindView(R.id.spnUnit)
    Spinner spnUnit;
    @BindView(R.id.txtlAmount)
    TextInputLayout txtlAmount;
    @BindView(R.id.imgIcon)
    ImageView imgIngredient;
    @BindView(R.id.lblIngredient)
    TextView lblIngredient;
    @BindView(R.id.txtAmount)
    EditText txtAmount;

    /**
     * The adapter wraps unitNames itself, so refilling that list and calling notifyDataSetChanged
     * updates the spinner without a new adapter.
     */
    private ArrayAdapter<String> adapter;
    private ArrayList<String> unitNames = new ArrayList<>();
    private ArrayList<UnitModel> models = new ArrayList<>();

    /**
     * Starts as the first unit and then follows the spinner; it stays null when the ingredient has
     * no units.
     */
    private UnitModel selectedUnitModel;

    /**
     * The dialog's buttons exist only once it has been shown, which DialogFragment does in
     * onStart, so this runs from onResume. Replacing the button's click listener bypasses the
     * automatic dismiss, so the dialog closes only through the dismiss call at the end.
     */
    private void initializeButton() {
        ((AlertDialog) getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StockSaveRequest saveRequest = new StockSaveRequest();

                        // The checks run in order and stop at the first failure, with a message
                        // under the field: empty text, unparseable text, above 999, below 0. For
                        // example "1000" fails the third check, and the dialog stays open with the
                        // text still entered.
                        if (StringUtils.isNullOrEmpty(txtAmount.getText().toString())) {
                            txtlAmount.setError(getResources().getString(R.string.error_cannot_be_empty));
                            return;
                        }

                        Double amount = StringUtils.toAmount(txtAmount.getText().toString());
                        if (amount == null) {
                            txtlAmount.setError(getResources().getString(R.string.error_not_valid_number));
                            return;
                        }

                        saveRequest.setIngredientId(ingredientPreviewModel.getId());
                        saveRequest.setAmount(amount);
                        // An ingredient without units leaves the unit 0, which the check below
                        // stops.
                        saveRequest.setUnitId(selectedUnitModel == null ? 0 : selectedUnitModel.getId());

                        if (amount > 999) {
                            txtlAmount.setError(getResources().getString(R.string.error_cannot_be_max_digit));
                            return;
                        }

                        if (amount < 0) {
                            txtlAmount.setError(getResources().getString(R.string.error_cannot_be_negative));
                            return;
                        }

                        // A NaN amount passes both comparisons above and is stopped here without
                        // any message.
                        if (!(amount >= 0) || saveRequest.getUnitId() == 0) {
                            return;
                        }

                        // For example "12.5" with a unit selected sends the ingredient id, 12.5
                        // and that unit's id, and then closes the dialog.
                        clickListener.onSaveClickListener(saveRequest);
                        dismiss();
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

    /**
     * Copies the units into models and their names into unitNames at matching positions. It calls
     * notifyDataSetChanged, so the adapter must already exist, which is why onCreateDialog creates
     * the adapter first.
     */
    private void loadUnits() {
        List<UnitModel> units = ingredientPreviewModel.getUnits();

        models.clear();
        models.addAll(units);

        unitNames.clear();

        for (UnitModel model : units) {
            unitNames.add(model.getName());
        }

        adapter.notifyDataSetChanged();

        if (models.size() > 0) {
            selectedUnitModel = models.get(0);
        }
    }

    private AdapterView.OnItemSelectedListener onSpinnerItemSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes models because both lists were filled in the same order.
                selectedUnitModel = models.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialog);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View dialogView = layoutInflater.inflate(R.layout.dialog_stock_save, null);
        ButterKnife.bind(this, dialogView);

        adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, unitNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnUnit.setAdapter(adapter);

        loadUnits();
        loadUIData();
        spnUnit.setOnItemSelectedListener(onSpinnerItemSelectedListener());

        builder
                .setView(dialogView)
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
        initializeButton();
    }

    public void setClickListener(IStockCrudClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setIngredientPreviewModel(IngredientPreviewModel ingredientPreviewModel) {
        this.ingredientPreviewModel = ingredientPreviewModel;
    }
}
