/*
 * Connects RecipeCompleteActivity's annotated fields to the views in its layout and routes btnSend
 * clicks to save(), as ButterKnife.bind does in onCreate. The constructor looks up every view by
 * id and casts it to the field's type. unbind clears those fields and the click listener. A
 * binding can be unbound once, and the activity must not use its view fields afterwards.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeCompleteActivity_ViewBinding implements Unbinder {
  private RecipeCompleteActivity target;

  private View btnSendView;

  @UiThread
  public RecipeCompleteActivity_ViewBinding(RecipeCompleteActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeCompleteActivity_ViewBinding(final RecipeCompleteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgRecipe = Utils.findRequiredViewAsType(source, R.id.imgRecipe, "field 'imgRecipe'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.imgCreatorProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgCreatorProfile'", ImageView.class);
    target.lblCreator = Utils.findRequiredViewAsType(source, R.id.lblCreator, "field 'lblCreator'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.swtReduceStock = Utils.findRequiredViewAsType(source, R.id.swtReduceStock, "field 'swtReduceStock'", Switch.class);
    target.lblStarCount = Utils.findRequiredViewAsType(source, R.id.lblStarCount, "field 'lblStarCount'", TextView.class);
    target.rbRecipeRating = Utils.findRequiredViewAsType(source, R.id.recipeRating, "field 'rbRecipeRating'", RatingBar.class);
    target.lblRating = Utils.findRequiredViewAsType(source, R.id.lblRating, "field 'lblRating'", TextView.class);
    // The raw view is kept in btnSendView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'save'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    btnSendView = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap starts one save()
    // rather than two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeCompleteActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgRecipe = null;
    target.txtName = null;
    target.imgCreatorProfile = null;
    target.lblCreator = null;
    target.ratingBar = null;
    target.swtReduceStock = null;
    target.lblStarCount = null;
    target.rbRecipeRating = null;
    target.lblRating = null;
    target.btnSend = null;

    // Removing the listener stops the button from calling save() on an activity whose fields are
    // now null.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
