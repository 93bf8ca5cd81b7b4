/*
 * Binds the views and click handlers of UserProfileActivity. The constructor looks up each
 * required view by id in the source view and assigns it to the activity's field. It also attaches
 * debouncing click listeners that call followUnfollow, openFollowers and openFollowing. The views
 * that carry listeners are kept so unbind can detach them. unbind nulls every bound field and
 * works only once per binding.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  private View buttonView;

  private View rlFollowersView;

  private View rlFollowingView;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the source, so ids resolve anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the id is missing or the view is not of the requested type, and the
    // text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
    // The button is looked up and then cast in two steps because it is both a field and a click
    // target; the description names both.
    view = Utils.findRequiredView(source, R.id.button, "field 'btnFollow' and method 'followUnfollow'");
    target.btnFollow = Utils.castView(view, R.id.button, "field 'btnFollow'", Button.class);
    buttonView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.followUnfollow();
      }
    });
    target.lblName = Utils.findRequiredViewAsType(source, R.id.lblName, "field 'lblName'", TextView.class);
    target.lblRecipes = Utils.findRequiredViewAsType(source, R.id.lblRecipes, "field 'lblRecipes'", TextView.class);
    target.lblFollowers = Utils.findRequiredViewAsType(source, R.id.lblFollowers, "field 'lblFollowers'", TextView.class);
    target.lblFollowing = Utils.findRequiredViewAsType(source, R.id.lblFollowing, "field 'lblFollowing'", TextView.class);
    target.lblWarning = Utils.findRequiredViewAsType(source, R.id.lblWarning, "field 'lblWarning'", TextView.class);
    // The followers and following rows have no field, only a click binding, so each view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.rlFollowers, "method 'openFollowers'");
    rlFollowersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFollowers();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFollowing, "method 'openFollowing'");
    rlFollowingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openFollowing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    // The target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.imgProfile = null;
    target.btnFollow = null;
    target.lblName = null;
    target.lblRecipes = null;
    target.lblFollowers = null;
    target.lblFollowing = null;
    target.lblWarning = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    buttonView.setOnClickListener(null);
    buttonView = null;
    rlFollowersView.setOnClickListener(null);
    rlFollowersView = null;
    rlFollowingView.setOnClickListener(null);
    rlFollowingView = null;
  }
}
