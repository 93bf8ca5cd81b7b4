/*
 * Attaches the recipe edit screen's views to fields of its activity and connects five clickable
 * views to its dialog and add methods. The constructor finds each view by id under one root view
 * and stops with an error on a missing or wrongly typed view. Three views are both a field and a
 * click target. Two buttons have no field and are only click targets. Every clickable view is also
 * kept here, so unbind can remove all five listeners after it clears the activity's fields. unbind
 * works once, and a second call throws because target is already null.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeUpdateActivity_ViewBinding implements Unbinder {
  private RecipeUpdateActivity target;

  /**
   * These five views are stored only so unbind can clear their click listeners, since two of them
   * never appear as activity fields.
   */
  private View viewImgRecipe;

  private View viewTxtServing;

  private View viewTxtLanguage;

  private View viewBtnAddIngredient;

  private View viewBtnAddDirection;

  @UiThread
  public RecipeUpdateActivity_ViewBinding(RecipeUpdateActivity target) {
    // Uses the whole window's view tree as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeUpdateActivity_ViewBinding(final RecipeUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coorLayRecipeSave = Utils.findRequiredViewAsType(source, R.id.coorLayRecipeSave, "field 'coorLayRecipeSave'", CoordinatorLayout.class);
    // A single lookup serves both the field and the listener, and its description names both so
    // that a failure message reports everything that depends on the view.
    view = Utils.findRequiredView(source, R.id.imgRecipe, "field 'imgRecipe' and method 'openSelectMenu'");
    target.imgRecipe = Utils.castView(view, R.id.imgRecipe, "field 'imgRecipe'", ImageView.class);
    viewImgRecipe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSelectMenu();
      }
    });
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.lblSelectText = Utils.findRequiredViewAsType(source, R.id.lblSelectText, "field 'lblSelectText'", TextView.class);
    // Tapping the servings field opens a dialog through openServingDialog.
    view = Utils.findRequiredView(source, R.id.txtServing, "field 'txtServing' and method 'openServingDialog'");
    target.txtServing = Utils.castView(view, R.id.txtServing, "field 'txtServing'", EditText.class);
    viewTxtServing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openServingDialog();
      }
    });
    target.rviewIngredient = Utils.findRequiredViewAsType(source, R.id.rviewIngredient, "field 'rviewIngredient'", RecyclerView.class);
    target.rviewDirection = Utils.findRequiredViewAsType(source, R.id.rviewDirection, "field 'rviewDirection'", RecyclerView.class);
    target.txtRecipeName = Utils.findRequiredViewAsType(source, R.id.txtRecipeName, "field 'txtRecipeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtLanguage, "field 'txtLanguage' and method 'openLanguageDialog'");
    target.txtLanguage = Utils.castView(view, R.id.txtLanguage, "field 'txtLanguage'", EditText.class);
    viewTxtLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLanguageDialog();
      }
    });
    // The add-ingredient button is only a click target, so it is cast to no type and assigned to
    // no activity field.
    view = Utils.findRequiredView(source, R.id.btnAddIngredient, "method 'openAddIngredient'");
    viewBtnAddIngredient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAddIngredient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddDirection, "method 'openAddDirection'");
    viewBtnAddDirection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openAddDirection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeUpdateActivity target = this.target;
    // Bindings can be cleared only once, and a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.coorLayRecipeSave = null;
    target.imgRecipe = null;
    target.imgCamera = null;
    target.lblSelectText = null;
    target.txtServing = null;
    target.rviewIngredient = null;
    target.rviewDirection = null;
    target.txtRecipeName = null;
    target.txtLanguage = null;

    // Each stored view loses its listener so that the view no longer refers to the activity
    // through the anonymous listener.
    viewImgRecipe.setOnClickListener(null);
    viewImgRecipe = null;
    viewTxtServing.setOnClickListener(null);
    viewTxtServing = null;
    viewTxtLanguage.setOnClickListener(null);
    viewTxtLanguage = null;
    viewBtnAddIngredient.setOnClickListener(null);
    viewBtnAddIngredient = null;
    viewBtnAddDirection.setOnClickListener(null);
    viewBtnAddDirection = null;
  }
}
