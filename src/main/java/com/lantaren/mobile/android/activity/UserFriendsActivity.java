/*
 * Lists either the followers of a user or the users that user follows, fetching them one page at a
 * time. The list comes from the USER_FRIENDS intent extra and the user from USER_ID. loadData sets
 * the toolbar title and calls loadFollowers or loadFollowing. Their observers append unseen users
 * to models, record the page size and page count sent back, and clear loading. onResume loads the
 * current page, and the scroll listener's loadNextPage advances page and loads again. Tapping a
 * row opens that user's profile, and finishing resets FriseStore.SELECTED_USER_ID.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.UserFriendAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.PaginationScrollListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.user.UserFollowPaginationModel;
import com.lantaren.mobile.android.model.internal.user.UserPreviewModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.List;

public class UserFriendsActivity extends BaseActivity {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  private LinearLayoutManager layoutManager;
  private boolean loading;
  /**
   * Zero-based index of the page most recently requested, shared by both loaders, the scroll
   * callbacks and onResume.
   */
  private int page = 0;
  private static int ITEM_PER_PAGE = 15;
  /**
   * Starts at 1 so isLastPage is true before any response: with page 0, 0 + 1 >= 1. A reply with a
   * page count of 3 lets pages 1 and 2 be requested, and at page 2, 3 >= 3 ends paging.
   */
  private int TOTAL_PAGE_COUNT = 1;
  private UserFriendAdapter adapter;
  private List<UserPreviewModel> models = new ArrayList<UserPreviewModel>();
  private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();
  private UserViewModel userViewModel;
  private RecipeViewModelFactory recipeViewModelFactory;

  private PaginationScrollListener generatePaginationScrollView() {
    return new PaginationScrollListener(layoutManager, ITEM_PER_PAGE) {
      @Override
      protected void loadNextPage() {
        // loading is set before the request so scrolling cannot request the same page twice. The
        // response clears it; a failed one also steps page back, so the next scroll asks again.
        loading = true;
        page++;
        loadData();
      }

      @Override
      public boolean isLastPage() {
        // Paging stops once page is the last page, one below the last page count received.
        return page + 1 >= TOTAL_PAGE_COUNT;
      }

      @Override
      public boolean isLoading() {
        return loading;
      }
    };
  }

  private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener() {
    return new IRecyclerViewItemClickListener() {

      @Override
      public void onItemClick(View view, int position) {

        // The list position indexes models directly, since the adapter was built on this same
        // list.
        UserPreviewModel model = models.get(position);

        // Tapping the signed-in user's own entry does nothing.
        if (FriseStore.AUTHENTICATED_USER_ID == model.getId())
          return;

        Intent intent = new Intent(getApplicationContext(), UserProfileActivity.class);
        intent.putExtra("USER_ID", model.getId());

        startActivity(intent);
      }

      @Override
      public void onItemLongClick(View view, int position) {
      }
    };
  }

  /**
   * Called from onResume and from loadNextPage; it always re-reads the extra and resets the title
   * before fetching the current page.
   */
  private void loadData() {


    // Without an explicit choice the followers list is shown
    String selectedList = getIntent().getStringExtra("USER_FRIENDS");
    if (StringUtils.isNullOrEmpty(selectedList))
      selectedList = "FOLLOWER";


    if (selectedList.equals("FOLLOWER")) {
      getSupportActionBar().setTitle(getResources().getString(R.string.followers));
      loadFollowers();
    } else {
      getSupportActionBar().setTitle(getResources().getString(R.string.following));
      loadFollowing();
    }
  }

  private void loadFollowers() {
    // A missing USER_ID extra yields user id 0.
    int userId = getIntent().getIntExtra("USER_ID", 0);

    LiveData<ApiResponse<UserFollowPaginationModel>> apiResponseLiveData = userViewModel.getFollowers(userId, this.page);
    apiResponseLiveData.observe(this, new Observer<ApiResponse<UserFollowPaginationModel>>() {
      @Override
      public void onChanged(@Nullable ApiResponse<UserFollowPaginationModel> apiResponse) {

        // A failure after a scroll-triggered request undoes that page step. If page 2 fails, page
        // returns to 1, so the next scroll asks for 2 again. A failure of the onResume load leaves
        // page as it is.
        if (!apiResponse.isSuccessful() || !apiResponse.isDataExist()) {
          if (loading) page--;
          loading = false;
          return;
        }

        UserFollowPaginationModel userFollowPaginationModel = apiResponse.getData();

        // The reply's page size and page count replace the local ones, so isLastPage follows the
        // latest reply.
        ITEM_PER_PAGE = userFollowPaginationModel.getItemPerPage();
        TOTAL_PAGE_COUNT = userFollowPaginationModel.getPageCount();
        for (UserPreviewModel userPreviewModel : userFollowPaginationModel.getUsers()) {
          // Users already present by equals are skipped, so reloading a page, as each onResume
          // does, adds only users not yet listed.
          if (!models.contains(userPreviewModel))
            models.add(userPreviewModel);
        }

        loading = false;
        adapter.notifyDataSetChanged();
      }
    });
  }

  private void loadFollowing() {
    int userId = getIntent().getIntExtra("USER_ID", 0);

    // Same flow as loadFollowers, against the following list; the failure and merge rules are
    // identical.
    LiveData<ApiResponse<UserFollowPaginationModel>> apiResponseLiveData = userViewModel.getFollowing(userId, this.page);
    apiResponseLiveData.observe(this, new Observer<ApiResponse<UserFollowPaginationModel>>() {
      @Override
      public void onChanged(@Nullable ApiResponse<UserFollowPaginationModel> apiResponse) {

        if (!apiResponse.isSuccessful() || !apiResponse.isDataExist()) {
          if (loading) page--;
          loading = false;
          return;
        }

        UserFollowPaginationModel userFollowPaginationModel = apiResponse.getData();


        ITEM_PER_PAGE = userFollowPaginationModel.getItemPerPage();
        TOTAL_PAGE_COUNT = userFollowPaginationModel.getPageCount();
        for (UserPreviewModel userPreviewModel : userFollowPaginationModel.getUsers()) {
          if (!models.contains(userPreviewModel))
            models.add(userPreviewModel);
        }

        loading = false;
        adapter.notifyDataSetChanged();
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTheme(R.style.AppThemeNoStatusBarMove);

    setContentView(R.layout.activity_user_friends);

    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);


    userViewModel = ViewModelProviders
            .of(this, userViewModelFactory).get(UserViewModel.class);

    // The layout manager is created before the scroll listener, because
    // generatePaginationScrollView hands the current layoutManager to it.
    layoutManager = new LinearLayoutManager(this);
    adapter = new UserFriendAdapter(getApplicationContext(), models);
    adapter.setClickListener(generateRecyclerViewItemClickListener());

    recyclerView.addOnScrollListener(generatePaginationScrollView());
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The first load happens here rather than in onCreate, so every return to the screen fetches
    // the current page again and merges it.
    loadData();
  }

  @Override
  public boolean onSupportNavigateUp() {

    FriseStore.SELECTED_USER_ID = 0;
    finish();
    return true;
  }

  @Override
  public void finish() {
    // Leaving by Back resets the shared selected-user id too.
    FriseStore.SELECTED_USER_ID = 0;
    super.finish();
  }
}
