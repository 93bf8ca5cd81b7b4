/*
 * Connects BookmarkedRecipeView to its layout. The image, text and delete button fields are looked
 * up by id. A click on the delete button calls onDeleteClick, and a click or long click on the
 * cardRecipe view calls onClick or onLongClick. Both click targets are kept in fields so that
 * unbind can detach their listeners as well as clear the holder's fields.
 */
package com.lantaren.mobile.android.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantaren.mobile.android.R;

public class BookmarkedRecipeView_ViewBinding implements Unbinder {
  private BookmarkedRecipeView target;

  private View recipeCardView;

  private View deleteButtonView;

  @UiThread
  public BookmarkedRecipeView_ViewBinding(final BookmarkedRecipeView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Looked up once as a plain View, so the same object becomes the ibtnDelete field after
    // castView's type check and also serves as the click source.
    View view = Utils.findRequiredView(source, R.id.ibtnDelete, "field 'ibtnDelete' and method 'onDeleteClick'");
    target.ibtnDelete = Utils.castView(view, R.id.ibtnDelete, "field 'ibtnDelete'", ImageButton.class);
    deleteButtonView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onDeleteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // cardRecipe has no field in the holder; it is kept here only so its listeners can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.cardRecipe, "method 'onClick' and method 'onLongClick'");
    recipeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookmarkedRecipeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.ibtnDelete = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released holder.
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    recipeCardView.setOnClickListener(null);
    recipeCardView.setOnLongClickListener(null);
    recipeCardView = null;
  }
}
