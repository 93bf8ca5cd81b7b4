/*
 * Shows the sub-categories of one parent category as a three-column grid. onCreate reads the
 * parent from the launching intent and titles the toolbar with its name. It then wires a
 * CategoryAdapter to the models list and observes the view model's result for the first page. A
 * successful response is appended to models and the adapter is told to redraw. The Up arrow just
 * finishes the activity.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.CategoryAdapter;
import com.lantaren.mobile.android.factories.CategoryViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.category.CategoryPaginationModel;
import com.lantaren.mobile.android.model.internal.category.CategoryPreviewModel;
import com.lantaren.mobile.android.viewmodel.CategoryListViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubExploreActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.rviewCategories)
  RecyclerView rviewCategories;

  private CategoryListViewModel categoryListViewModel;
  private CategoryPreviewModel parentCategory;
  private CategoryViewModelFactory categoryViewModelFactory = new CategoryViewModelFactory();
  /**
   * Backing list handed to the adapter by reference, so appending here and then calling
   * notifyDataSetChanged is how new categories appear.
   */
  private List<CategoryPreviewModel> models = new ArrayList<CategoryPreviewModel>();
  private CategoryAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // The theme is set before setContentView so the inflated layout picks it up.
    setTheme(R.style.AppThemeNoStatusBarMove);
    setContentView(R.layout.activity_sub_explore);

    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // A missing extra, or one whose id is 0, closes the activity at once; the return keeps the
    // rest of onCreate from reading a null parent.
    parentCategory = (CategoryPreviewModel) getIntent().getSerializableExtra("CATEGORY_PREVIEW_MODEL");
    if (parentCategory == null || parentCategory.getId() == 0) {
      finish();
      return;
    }

    getSupportActionBar().setTitle(parentCategory.getName());


    adapter = new CategoryAdapter(this, models, R.layout.card_view_sub_category);

    rviewCategories.setLayoutManager(new GridLayoutManager(this, 3));
    rviewCategories.setAdapter(adapter);

    categoryListViewModel = ViewModelProviders
            .of(this, categoryViewModelFactory).get(CategoryListViewModel.class);

    // getAll(int, int) reaches the sub-category call: the parent's id, then the first page.
    categoryListViewModel.getAll(parentCategory.getId(), 0).observe(this, new Observer<ApiResponse<CategoryPaginationModel>>() {
      @Override
      public void onChanged(@Nullable ApiResponse<CategoryPaginationModel> apiResponse) {
        // Failed or empty responses are ignored, leaving the grid as it was.
        if (apiResponse.isSuccessful() && apiResponse.isDataExist()) {
          models.addAll(apiResponse.getData().getCategories());
          adapter.notifyDataSetChanged();
        }
      }
    });

  }

  @Override
  public boolean onSupportNavigateUp() {

    finish();
    return true;
  }
}
