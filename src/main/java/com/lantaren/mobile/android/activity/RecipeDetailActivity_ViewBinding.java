/*
 * Connects the recipe detail screen's views to the fields of a RecipeDetailActivity and sends four
 * click sources to its handler methods. The constructor looks up every view by resource id, casts
 * it to the expected widget type and stores it on the activity. The shopping list button, the
 * start cooking button, the creator image and the creator label also get click listeners. unbind
 * reverses this. After unbind the same instance cannot be used again.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays set from construction until unbind; a null value is how unbind detects that it has
     * already run.
     */
    private RecipeDetailActivity target;

    /**
     * The four clickable views are kept here as well as on the activity, because unbind nulls the
     * activity's fields first and still needs these references to remove the listeners.
     */
    private View viewBtnShoppingList;
    private View viewBtnStartCooking;
    private View viewImgProfile;
    private View viewLblCreator;

    @UiThread
    public RecipeDetailActivity_ViewBinding(RecipeDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecipeDetailActivity_ViewBinding(final RecipeDetailActivity target, View source) {
        // Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException if
        // the id is not in the layout or the view has the wrong type. The quoted description goes
        // into that message, so a layout change that drops one of these ids fails here at bind
        // time.
        this.target = target;

        View view;
        target.imgRecipe = Utils.findRequiredViewAsType(source, R.id.imgRecipe, "field 'imgRecipe'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
        target.rviewIngredient = Utils.findRequiredViewAsType(source, R.id.rviewIngredient, "field 'rviewIngredient'", RecyclerView.class);
        target.rviewDirection = Utils.findRequiredViewAsType(source, R.id.rviewDirection, "field 'rviewDirection'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Lookup and cast are two steps here because the raw view is also needed for the click
        // listener and for viewBtnShoppingList. The field is btnShoppingCart although the id is
        // btnShoppingList.
        view = Utils.findRequiredView(source, R.id.btnShoppingList, "field 'btnShoppingCart' and method 'openShoppingList'");
        target.btnShoppingCart = Utils.castView(view, R.id.btnShoppingList, "field 'btnShoppingCart'", Button.class);
        viewBtnShoppingList = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap calls openShoppingList once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openShoppingList();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnStartCooking, "field 'btnStartCooking' and method 'openRecipeDetailList'");
        target.btnStartCooking = Utils.castView(view, R.id.btnStartCooking, "field 'btnStartCooking'", Button.class);
        viewBtnStartCooking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRecipeDetailList();
            }
        });
        // The id imgProfile is stored in the field imgCreatorProfile.
        view = Utils.findRequiredView(source, R.id.imgProfile, "field 'imgCreatorProfile' and method 'openProfile'");
        target.imgCreatorProfile = Utils.castView(view, R.id.imgProfile, "field 'imgCreatorProfile'", ImageView.class);
        viewImgProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProfile();
            }
        });
        // The creator label and the creator image each get their own listener, and both call
        // openProfile, so tapping either one opens the same profile.
        view = Utils.findRequiredView(source, R.id.lblCreator, "field 'lblCreator' and method 'openProfile'");
        target.lblCreator = Utils.castView(view, R.id.lblCreator, "field 'lblCreator'", TextView.class);
        viewLblCreator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openProfile();
            }
        });
        target.lblServings = Utils.findRequiredViewAsType(source, R.id.lblServing, "field 'lblServings'", TextView.class);
        target.lblServingText = Utils.findRequiredViewAsType(source, R.id.lblServingText, "field 'lblServingText'", TextView.class);
        target.lblCalorie = Utils.findRequiredViewAsType(source, R.id.lblCalorie, "field 'lblCalorie'", TextView.class);
        target.lblCalorieText = Utils.findRequiredViewAsType(source, R.id.lblCalorieText, "field 'lblCalorieText'", TextView.class);
        target.lblPrepDuration = Utils.findRequiredViewAsType(source, R.id.lblPrepDuration, "field 'lblPrepDuration'", TextView.class);
        target.lblCookingDuration = Utils.findRequiredViewAsType(source, R.id.lblCookingDuration, "field 'lblCookingDuration'", TextView.class);
        // The rating bar's id is recipeRating while the field is ratingBar; a rename has to keep
        // both in step.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.recipeRating, "field 'ratingBar'", RatingBar.class);
        target.lblStarCount = Utils.findRequiredViewAsType(source, R.id.lblStarCount, "field 'lblStarCount'", TextView.class);
        target.lblRating = Utils.findRequiredViewAsType(source, R.id.lblRating, "field 'lblRating'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecipeDetailActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views are released, so a later call hits the check
        // above.
        this.target = null;

        target.imgRecipe = null;
        target.txtName = null;
        target.rviewIngredient = null;
        target.rviewDirection = null;
        target.toolbar = null;
        target.btnShoppingCart = null;
        target.btnStartCooking = null;
        target.imgCreatorProfile = null;
        target.lblCreator = null;
        target.lblServings = null;
        target.lblServingText = null;
        target.lblCalorie = null;
        target.lblCalorieText = null;
        target.lblPrepDuration = null;
        target.lblCookingDuration = null;
        target.ratingBar = null;
        target.lblStarCount = null;
        target.lblRating = null;

        // Detaching the listeners matters because each anonymous listener holds the activity as
        // target; while it stays attached, the view keeps the activity reachable.
        viewBtnShoppingList.setOnClickListener(null);
        viewBtnShoppingList = null;
        viewBtnStartCooking.setOnClickListener(null);
        viewBtnStartCooking = null;
        viewImgProfile.setOnClickListener(null);
        viewImgProfile = null;
        viewLblCreator.setOnClickListener(null);
        viewLblCreator = null;
    }
}
