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

/**
 * Binds the profile screen's fields and click handlers. The three clickable views are kept so
 * unbind can detach their listeners.
 */
public class UserUpdateProfileActivity_ViewBinding implements Unbinder
{
    private UserUpdateProfileActivity target;

    private View view2131296318;
    private View view2131296419;
    private View view2131296432;

    @UiThread
    public UserUpdateProfileActivity_ViewBinding(UserUpdateProfileActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserUpdateProfileActivity_ViewBinding(final UserUpdateProfileActivity target, View source)
    {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.txtlNameSurname = Utils.findRequiredViewAsType(source, R.id.txtlNameSurname, "field 'txtlNameSurname'", TextInputLayout.class);
        target.txtNameSurname = Utils.findRequiredViewAsType(source, R.id.txtNameSurname, "field 'txtNameSurname'", EditText.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'update'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        view2131296318 = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread has
        // moved on, so a double tap does not run update twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.update();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgProfile' and method 'createProfilePictureMenu'");
        target.imgProfile = Utils.castView(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        view2131296419 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.createProfilePictureMenu();
            }
        });
        // lblClickToSelect has no field, only a click handler, and opens the same menu as the
        // image.
        view = Utils.findRequiredView(source, R.id.lblClickToSelect, "method 'createProfilePictureMenu'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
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
        // Unbinding is allowed only once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.txtlNameSurname = null;
        target.txtNameSurname = null;
        target.txtEmail = null;
        target.btnUpdate = null;
        target.imgProfile = null;

        // Clearing the listeners stops these views from holding a reference to the activity after
        // unbind.
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
        view2131296419.setOnClickListener(null);
        view2131296419 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
    }
}
