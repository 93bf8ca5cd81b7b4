/*
 * Wires UserUpdateProfileActivity's fields and click handlers to its layout. Six views are looked
 * up into fields, the update button calls update, and both the profile image and the select label
 * call createProfilePictureMenu. The clickable views are kept in fields so that unbind can remove
 * their listeners and also clear the activity's fields.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class UserUpdateProfileActivity_ViewBinding implements Unbinder
{
    private UserUpdateProfileActivity target;

    private View viewBtnUpdate;
    private View viewImgProfile;
    private View viewLblClickToSelect;

    @UiThread
    public UserUpdateProfileActivity_ViewBinding(UserUpdateProfileActivity target)
    {
        // The one-argument form uses the activity's decor view as the search root, so it must run
        // after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserUpdateProfileActivity_ViewBinding(final UserUpdateProfileActivity target, View source)
    {
        this.target = target;

        // view is reused for each clickable lookup, so its copy is stored in a field before the
        // next lookup overwrites it.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtlNameSurname = Utils.findRequiredViewAsType(source, R.id.txtlNameSurname, "field 'txtlNameSurname'", TextInputLayout.class);
        target.txtNameSurname = Utils.findRequiredViewAsType(source, R.id.txtNameSurname, "field 'txtNameSurname'", EditText.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
        // findRequiredView throws if the id is absent and castView then checks the type; the
        // description string names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'update'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        viewBtnUpdate = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
        // double tap sends only one update request.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'createProfilePictureMenu'");
        target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        viewImgProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.createProfilePictureMenu();
            }
        });
        // The label has a click binding but no field on the activity, so this binding is the only
        // place its view is held.
        view = Utils.findRequiredView(source, R.id.lblClickToSelect, "method 'createProfilePictureMenu'");
        viewLblClickToSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.createProfilePictureMenu();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        UserUpdateProfileActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtlNameSurname = null;
        target.txtNameSurname = null;
        target.txtEmail = null;
        target.btnUpdate = null;
        target.imgProfile = null;

        // The listeners are detached so that the views no longer hold references back to the
        // activity.
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
        viewImgProfile.setOnClickListener(null);
        viewImgProfile = null;
        viewLblClickToSelect.setOnClickListener(null);
        viewLblClickToSelect = null;
    }
}
