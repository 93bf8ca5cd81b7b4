/*
 * Fills UserRecipeActivity's three view fields from its layout and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, and each lookup throws if the id
 * is missing or the view has another type.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class UserRecipeActivity_ViewBinding implements Unbinder
{
    private UserRecipeActivity target;

    @UiThread
    public UserRecipeActivity_ViewBinding(UserRecipeActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRecipeActivity_ViewBinding(UserRecipeActivity target, View source)
    {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lblEmpty = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        UserRecipeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.lblEmpty = null;
    }
}
