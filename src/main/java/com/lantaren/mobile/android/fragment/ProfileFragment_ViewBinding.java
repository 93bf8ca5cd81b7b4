/*
 * Connects ProfileFragment's bound fields and click handlers to the views of its inflated layout,
 * and undoes that in unbind. The constructor finds each view by id, casts it to the field's type
 * and stores it on the target. The update button, the followers row and the following row get
 * click listeners that call the fragment's handlers. unbind clears those fields and listeners so
 * the fragment keeps no reference to a destroyed view.
 */
package com.lantaren.mobile.android.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Views that received click listeners, kept so unbind can remove them.
   */
  private View btnUpdateView;

  private View rlFollowersView;

  private View rlFollowingView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error when a required view is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rviewProfile = Utils.findRequiredViewAsType(source, R.id.rviewProfile, "field 'rviewProfile'", RecyclerView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    // The button is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.button, "field 'btnUpdate' and method 'openUpdateProfileActivity'");
    target.btnUpdate = Utils.castView(view, R.id.button, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so one tap
    // opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUpdateProfileActivity();
      }
    });
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblRecipes = Utils.findRequiredViewAsType(source, R.id.lblRecipes, "field 'lblRecipes'", TextView.class);
    target.lblFollowers = Utils.findRequiredViewAsType(source, R.id.lblFollowers, "field 'lblFollowers'", TextView.class);
    target.lblFollowing = Utils.findRequiredViewAsType(source, R.id.lblFollowing, "field 'lblFollowing'", TextView.class);
    // The followers and following rows only have click handlers and no field, so they are found
    // without a cast.
    view = Utils.findRequiredView(source, R.id.rlFollowers, "method 'openFollowers'");
    rlFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFollowers();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFollowing, "method 'openFollowing'");
    rlFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFollowing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rviewProfile = null;
    target.imgProfile = null;
    target.btnUpdate = null;
    target.lblName = null;
    target.lblRecipes = null;
    target.lblFollowers = null;
    target.lblFollowing = null;

    // Removing the listeners drops the fragment reference held by the anonymous listener classes.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    rlFollowersView.setOnClickListener(null);
    rlFollowersView = null;
    rlFollowingView.setOnClickListener(null);
    rlFollowingView = null;
  }
}
