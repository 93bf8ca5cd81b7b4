/*
 * Shows a counter from an AppCounterModel as a number and a label, using an existing layout passed
 * in as view whose labels ButterKnife binds into lblCount and lblText. The two constructors differ
 * only in the click listener. With a listener, a click on either label reports the model's type.
 */
package com.lantaren.mobile.android.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.interfaces.ICounterViewClickListener;
import com.lantaren.mobile.android.model.internal.AppCounterModel;

public class CounterView extends View {

    private AppCounterModel model;

    @BindView(R.id.lblCount)
    TextView lblCount;

    @BindView(R.id.lblText)
    TextView lblText;

    private ICounterViewClickListener clickListener;

    public CounterView(Context context, View view, AppCounterModel model) {
        super(context);
        ButterKnife.bind(this, view);
        this.model = model;

        // Binding and the model must be in place before updateView, which reads both. The count is
        // shown as decimal text, so 7 becomes "7".
        updateView();
    }

    public CounterView(Context context, View view, AppCounterModel model, ICounterViewClickListener listener) {
        super(context);
        ButterKnife.bind(this, view);
        clickListener = listener;
        this.model = model;

        updateView();
    }

    void updateView() {
        lblCount.setText(Integer.toString(model.getCount()));
        // getResources comes from the context given to super, not from the bound layout.
        lblText.setText(getResources().getString(model.getTextResourceId()));
    }

    @OnClick({R.id.lblCount, R.id.lblText})
    void onClick() {
        // Counters created without a listener ignore clicks
        if (clickListener != null) {
            clickListener.onClick(model.getType());
        }
    }
}
