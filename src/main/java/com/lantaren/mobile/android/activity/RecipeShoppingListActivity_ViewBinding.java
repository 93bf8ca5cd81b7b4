/*
 * Attaches the recipe shopping-list screen's views to fields of its activity and sends taps on the
 * add button to saveShoppingList, then undoes both in unbind. Each view is looked up by id under
 * one root view, and the lookup fails if a view is missing or has the wrong type. The button's
 * view is also kept in this object, so unbind can detach its listener after the activity's fields
 * are cleared. Only one unbind call can succeed, because a second call finds target null and
 * throws.
 */
package com.lantaren.mobile.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class RecipeShoppingListActivity_ViewBinding implements Unbinder {
  private RecipeShoppingListActivity target;

  private View viewBtnAddToShoppingList;

  @UiThread
  public RecipeShoppingListActivity_ViewBinding(RecipeShoppingListActivity target) {
    // The window's decor view is used as the root, so each id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecipeShoppingListActivity_ViewBinding(final RecipeShoppingListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarRecipeIngredient, "field 'toolbar'", Toolbar.class);
    target.rviewIngredient = Utils.findRequiredViewAsType(source, R.id.rviewIngredient, "field 'rviewIngredient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAddToShoppingList, "field 'btnAddToShoppingList' and method 'saveShoppingList'");
    target.btnAddToShoppingList = Utils.castView(view, R.id.btnAddToShoppingList, "field 'btnAddToShoppingList'", Button.class);
    viewBtnAddToShoppingList = view;
    // DebouncingOnClickListener ignores clicks that come in right after an accepted one until the
    // main thread re-enables it, so a quick double tap calls saveShoppingList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveShoppingList();
      }
    });
    target.txtWarnAllInShoppingList = Utils.findRequiredViewAsType(source, R.id.txtWarnAllInShoppingList, "field 'txtWarnAllInShoppingList'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecipeShoppingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any repeated unbind fail the check above.
    this.target = null;

    target.toolbar = null;
    target.rviewIngredient = null;
    target.btnAddToShoppingList = null;
    target.txtWarnAllInShoppingList = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    viewBtnAddToShoppingList.setOnClickListener(null);
    viewBtnAddToShoppingList = null;
  }
}
