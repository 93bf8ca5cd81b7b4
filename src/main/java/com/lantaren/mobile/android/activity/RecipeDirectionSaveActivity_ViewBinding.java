/*
 * Wires the direction entry screen's views into a RecipeDirectionSaveActivity and routes clicks on
 * the duration text and the add button to its handlers. ButterKnife.bind(activity) builds this
 * object, which assigns each field after a required, type-checked lookup. unbind clears those
 * fields and detaches the two listeners.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeDirectionSaveActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already released.
     */
    private RecipeDirectionSaveActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach both clickable views and
     * remove their listeners after nulling the fields.
     */
    private View viewTxtDuration;
    private View viewBtnAdd;

    @UiThread
    public RecipeDirectionSaveActivity_ViewBinding(RecipeDirectionSaveActivity target) {
        // Searches the whole activity window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipeDirectionSaveActivity_ViewBinding(final RecipeDirectionSaveActivity target, View source) {
        // Every lookup below throws if its id is absent from the layout or the view is not of the
        // expected widget type, and the quoted text names the failing field.
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Tapping the duration text opens the time picker through openDurationDialog.
        view = Utils.findRequiredView(source, R.id.txtDuration, "field 'txtDuration' and method 'openDurationDialog'");
        target.txtDuration = Utils.castView(view, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        viewTxtDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openDurationDialog();
            }
        });
        // btnAdd calls saveDirection through a debouncing listener, so a quick double tap submits
        // once.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'saveDirection'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveDirection();
            }
        });
        // These three views have no click handler and are only looked up and cast.
        target.chkCooking = Utils.findRequiredViewAsType(source, R.id.chkCooking, "field 'chkCooking'", CheckBox.class);
        target.txtlDirection = Utils.findRequiredViewAsType(source, R.id.txtlDirection, "field 'txtlDirection'", TextInputLayout.class);
        target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipeDirectionSaveActivity target = this.target;
        // Calling unbind twice throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtDuration = null;
        target.btnAdd = null;
        target.chkCooking = null;
        target.txtlDirection = null;
        target.txtDirection = null;

        // Each listener captures the activity, so removing it stops the views from holding the
        // activity after unbind.
        viewTxtDuration.setOnClickListener(null);
        viewTxtDuration = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
