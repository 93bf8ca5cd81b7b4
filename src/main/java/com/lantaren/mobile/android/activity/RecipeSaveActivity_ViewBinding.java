/*
 * Connects RecipeSaveActivity's view fields to views found in a root view and sends clicks on five
 * views to the activity's handler methods. The constructor does every lookup in sequence. Each
 * required view that is missing fails there, with the given description in the error. unbind
 * reverses this: it nulls the fields, removes the listeners, and can run only once.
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

public class RecipeSaveActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null in unbind, which is how a second unbind is detected.
   */
  private RecipeSaveActivity target;

  /**
   * Click-bound views are kept here so that unbind can remove their listeners. The two add buttons
   * have no field on the activity, so these references are the only handle on them.
   */
  private View viewImgRecipe;

  private View viewTxtServing;

  private View viewTxtLanguage;

  private View viewBtnAddIngredient;

  private View viewBtnAddDirection;

  @UiThread
  public RecipeSaveActivity_ViewBinding(RecipeSaveActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeSaveActivity_ViewBinding(final RecipeSaveActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coorLayRecipeSave = Utils.findRequiredViewAsType(source, R.id.coorLayRecipeSave, "field 'coorLayRecipeSave'", CoordinatorLayout.class);
    // The view is looked up once, then cast into the field and given the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.imgRecipe, "field 'imgRecipe' and method 'openSelectMenu'");
    target.imgRecipe = Utils.castView(view, R.id.imgRecipe, "field 'imgRecipe'", ImageView.class);
    viewImgRecipe = view;
    // A debouncing listener ignores a further click that arrives while one is already being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSelectMenu();
      }
    });
    target.imgCamera = Utils.findRequiredViewAsType(source, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    target.lblSelectText = Utils.findRequiredViewAsType(source, R.id.lblSelectText, "field 'lblSelectText'", TextView.class);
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
    // Only a click method is bound here and no field, so the view is kept only in
    // viewBtnAddIngredient.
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
    RecipeSaveActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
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

    // Removing each listener breaks the link from the view to the target, which the anonymous
    // listener captured.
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
