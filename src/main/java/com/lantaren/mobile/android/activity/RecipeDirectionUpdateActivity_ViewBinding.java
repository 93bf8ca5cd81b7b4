/*
 * Binds the direction edit screen's views to a RecipeDirectionUpdateActivity and connects taps on
 * the duration text and the button to openDurationDialog and updateDirection. Construction fills
 * each field through a lookup that must succeed and be of the right type. unbind nulls the fields
 * and detaches both listeners, and a repeat call throws.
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

public class RecipeDirectionUpdateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null as its already-cleared
     * signal.
     */
    private RecipeDirectionUpdateActivity target;

    private View viewTxtDuration;
    private View viewBtnAdd;

    @UiThread
    public RecipeDirectionUpdateActivity_ViewBinding(RecipeDirectionUpdateActivity target) {
        // The decor view as root lets the lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipeDirectionUpdateActivity_ViewBinding(final RecipeDirectionUpdateActivity target, View source) {
        // A missing id or a mismatched widget type throws on the lookups below, and the quoted
        // description names the field involved.
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.txtDuration, "field 'txtDuration' and method 'openDurationDialog'");
        target.txtDuration = Utils.castView(view, R.id.txtDuration, "field 'txtDuration'", TextView.class);
        viewTxtDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openDurationDialog();
            }
        });
        // The button id is btnAdd, but its handler here is updateDirection. The debouncing
        // listener drops a click that arrives before the previous one has been handled.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'updateDirection'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.updateDirection();
            }
        });
        // Lookup-only views with no listeners attached.
        target.chkCooking = Utils.findRequiredViewAsType(source, R.id.chkCooking, "field 'chkCooking'", CheckBox.class);
        target.txtlDirection = Utils.findRequiredViewAsType(source, R.id.txtlDirection, "field 'txtlDirection'", TextInputLayout.class);
        target.txtDirection = Utils.findRequiredViewAsType(source, R.id.txtDirection, "field 'txtDirection'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipeDirectionUpdateActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtDuration = null;
        target.btnAdd = null;
        target.chkCooking = null;
        target.txtlDirection = null;
        target.txtDirection = null;

        // Removing the listeners breaks the path from these views back to the activity captured as
        // target.
        viewTxtDuration.setOnClickListener(null);
        viewTxtDuration = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
