/*
 * Fills the activity's RecyclerView, Toolbar and warning TextView fields with views found by id
 * under the decor view or a supplied root, and resets them to null when unbind is called.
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

public class IngredientSearchOnMenuActivity_ViewBinding implements Unbinder {
  private IngredientSearchOnMenuActivity target;

  @UiThread
  public IngredientSearchOnMenuActivity_ViewBinding(IngredientSearchOnMenuActivity target) {
    // The decor view is the lookup root, so this constructor only works once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IngredientSearchOnMenuActivity_ViewBinding(IngredientSearchOnMenuActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view has another type,
    // it fails here and names the field.
    target.rviewSearchResult = Utils.findRequiredViewAsType(source, R.id.rviewSearchResult, "field 'rviewSearchResult'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblWarnStock = Utils.findRequiredViewAsType(source, R.id.lblWarnStock, "field 'lblWarnStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngredientSearchOnMenuActivity target = this.target;
    // Calling unbind a second time throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rviewSearchResult = null;
    target.toolbar = null;
    target.lblWarnStock = null;
  }
}
