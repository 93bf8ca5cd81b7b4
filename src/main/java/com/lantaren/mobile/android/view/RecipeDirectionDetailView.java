/*
 * Binds one recipe step. load shows the step text, its duration in minutes and a done check box,
 * and shows a timer button only for cooking steps. The timer button reports the row position
 * through onTimerClicked. A change to the check box reports its new state through onStatusChanged
 * and, for cooking steps, hides or shows the timer. updateStatus reads the model kept by load.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecipeDetailItemClickListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;

import java.util.Locale;

public class RecipeDirectionDetailView extends RecyclerView.ViewHolder {
    @BindView(R.id.txtDirection)
    public TextView txtDirection;

    @BindView(R.id.txtDuration)
    public TextView txtDuration;

    @BindView(R.id.txtDurationText)
    public TextView txtDurationText;

    @BindView(R.id.btnTimer)
    Button btnTimer;

    @BindView(R.id.chkDone)
    CheckBox chkDone;

    private IRecipeDetailItemClickListener recyclerViewItemClickListener;
    private RecipeDirectionModel model;

    public RecipeDirectionDetailView(@NonNull View view, IRecipeDetailItemClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        recyclerViewItemClickListener = listener;
    }

    @OnClick(R.id.btnTimer)
    void onTimerClick(){
        recyclerViewItemClickListener.onTimerClicked(itemView, getLayoutPosition());
    }

    public void load(RecipeDirectionModel model) {
        this.model = model;

        txtDirection.setText(model.getDirection());
        // The duration is printed as a plain integer beside the short_minutes string, so 15 shows
        // as "15" next to that label.
        txtDuration.setText(Integer.toString(model.getDuration()));
        txtDurationText.setText(itemView.getContext().getResources().getString(R.string.short_minutes));
        // Non-cooking steps get GONE, so the row gives up the button's space entirely.
        if(!model.isCook()) {
            btnTimer.setVisibility(View.GONE);
        }
        else
        {
            // A recycled row may come from another step, so the timer follows this step's state.
            btnTimer.setVisibility(model.isCompleted() ? View.INVISIBLE : View.VISIBLE);
            // The timer label is read for a Locale built from FriseStore.LANG, not the context's
            // default.
            btnTimer.setText(LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG))
                    .getString(R.string.timer));
        }
        // A recycled row keeps the previous step's box until it shows this step's state.
        chkDone.setChecked(model.isCompleted());
    }

    /**
     * Runs whenever chkDone's value changes, including a change made by setChecked in load. For
     * cooking steps it hides the timer with INVISIBLE, so the row keeps its layout.
     */
    @OnCheckedChanged(R.id.chkDone)
    void updateStatus() {
        recyclerViewItemClickListener.onStatusChanged(itemView, getLayoutPosition(), chkDone.isChecked());
        if(model.isCook()) {
            btnTimer.setVisibility(chkDone.isChecked() ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
