/*
 * Holds one language choice as a radio button. load shows the model's name and sets the button's
 * checked state from isSelected. A click on the button reports the row's layout position to the
 * listener.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;

public class LanguageView extends RecyclerView.ViewHolder {

    @BindView(R.id.radioLanguage)
    RadioButton radioLanguage;

    private IRecyclerViewItemClickListener clickListener;
    private LanguageModel model;

    public LanguageView(@NonNull View view, IRecyclerViewItemClickListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        clickListener = listener;
    }

    public void load(LanguageModel model){
        this.model = model;

        radioLanguage.setText(model.getName());
        // Set on every load, because a recycled row would otherwise keep the check mark of the
        // language it showed before.
        radioLanguage.setChecked(model.isSelected());
    }

    @OnClick(R.id.radioLanguage)
    void onSelectLanguage(){
        clickListener.onItemClick(itemView, getLayoutPosition());
    }
}
