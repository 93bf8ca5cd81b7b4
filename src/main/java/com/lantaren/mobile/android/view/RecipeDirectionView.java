/*
 * Row holder for a recipe step in a RecyclerView. The constructor binds its three text views
 * through ButterKnife, and load fills them from a RecipeDirectionModel. The duration is shown as a
 * bare integer next to a minutes suffix.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;

import java.util.Locale;

public class RecipeDirectionView extends RecyclerView.ViewHolder {
    @BindView(R.id.txtDirection)
    public TextView txtDirection;

    @BindView(R.id.txtDuration)
    public TextView txtDuration;

    @BindView(R.id.txtDurationText)
    public TextView txtDurationText;

    public RecipeDirectionView(@NonNull View itemView)
    {
        super(itemView);
        // Fills the three @BindView fields; load would hit null fields without this call.
        ButterKnife.bind(this, itemView);
    }

    public void load(RecipeDirectionModel model) {
        txtDirection.setText(model.getDirection());
        txtDuration.setText(Integer.toString(model.getDuration()));

        // The suffix is read from resources for the locale built from FriseStore.LANG. For
        // example, a duration of 15 shows "15" in txtDuration and that language's short_minutes
        // string beside it.
        String shortMinutes = LocaleManager.getLocalizedResources(itemView.getContext(), new Locale(FriseStore.LANG)).getString(R.string.short_minutes);
        txtDurationText.setText(shortMinutes);
    }
}
