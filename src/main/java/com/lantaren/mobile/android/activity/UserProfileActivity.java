/*
 * Shows one user's profile, chosen by the "USER_ID" intent extra: name, avatar, counters, a follow
 * toggle and a two-column grid of that user's recipes fetched page by page. onCreate wires the
 * view models, adapter, grid and scroll listener, then starts loadUser and loadRecipes, whose
 * observers fill userDetailModel, recipeModels and the views. Following or unfollowing reloads the
 * profile. The followers, following and recipe taps open other activities with ids taken from the
 * loaded data. The fields loading, page and TOTAL_PAGE_COUNT are shared between loadRecipes and
 * the scroll listener, which reads them through isLoading and isLastPage.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.UserProfileRecipeAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.interfaces.IRecyclerViewItemClickListener;
import com.lantaren.mobile.android.interfaces.PaginationScrollListener;
import com.lantaren.mobile.android.model.internal.recipe.RecipePaginationModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.user.UserDetailModel;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;
import com.lantaren.mobile.android.viewmodel.UserViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class UserProfileActivity extends BaseActivity {


    private UserViewModelFactory userViewModelFactory;
    private UserViewModel userViewModel;


    private RecipeViewModelFactory recipeViewModelFactory;
    private RecipeViewModel recipeViewModel;
    private UserProfileRecipeAdapter adapter;
    private GridLayoutManager layoutManager;

    /*
    Pagination
    */
    private static int ITEM_PER_PAGE = 5;
    /**
     * True from loadNextPage until loadRecipes handles the matching response; the scroll listener
     * reads it through isLoading.
     */
    private boolean loading;
    /**
     * Zero-based index of the recipe page last requested; loadRecipes sends this value.
     */
    private int page = 0;
    /**
     * Starts at 1, so before the first response isLastPage computes 0 + 1 >= 1 and reports true,
     * and scrolling asks for no extra page.
     */
    private int TOTAL_PAGE_COUNT = 1;
    /**
     * The list handed to the adapter; loadRecipes appends to it before calling
     * notifyDataSetChanged, and item clicks index into it.
     */
    private List<RecipePreviewModel> recipeModels;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;

    @BindView(R.id.button)
    Button btnFollow;

    @BindView(R.id.lblName)
    TextView lblName;

    @BindView(R.id.lblRecipes)
    TextView lblRecipes;

    @BindView(R.id.lblFollowers)
    TextView lblFollowers;

    @BindView(R.id.lblFollowing)
    TextView lblFollowing;

    @BindView(R.id.lblWarning)
    TextView lblWarning;

    /**
     * Null until the first successful profile response; the follow toggle, the friends screens and
     * the collapsed title all wait for it.
     */
    private UserDetailModel userDetailModel;


    /**
     * Both factories come from getInstance and the list is created here, so all three exist before
     * onCreate builds the view models and the adapter.
     */
    public UserProfileActivity(){
        recipeModels = new ArrayList<>();
        userViewModelFactory = UserViewModelFactory.getInstance();
        recipeViewModelFactory = RecipeViewModelFactory.getInstance();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_user_profile);
        // Must run before any bound field is touched: it fills the @BindView fields and attaches
        // the @OnClick handlers through the binding class.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // loadUI hides this dialog 1.5 s after a profile has been drawn.
        showLoadingDialog();

        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);



        userViewModel = ViewModelProviders.of(this, this.userViewModelFactory).get(UserViewModel.class);
        recipeViewModel = ViewModelProviders.of(this, this.recipeViewModelFactory).get(RecipeViewModel.class);
        adapter = new UserProfileRecipeAdapter(getApplicationContext(), this.recipeModels);
        adapter.setRecyclerViewItemClickListener(this.generateRecyclerViewItemClickListener());

        this.layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(adapter);
        // The listener is built after layoutManager is assigned, because it is constructed with
        // that reference.
        recyclerView.addOnScrollListener(generatePaginationScrollView());

        // Without an authorization model the follow button is removed from the layout entirely.
        if(!hasAuthorizationModel()){
            btnFollow.setVisibility(View.GONE);
        }

        loadUser();
        loadRecipes();


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starting at true means the first offset that is not fully collapsed blanks the title
            // once.
            boolean collapsed = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read on the first callback, after layout, and then cached for later
                // offsets.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when fully collapsed.
                // For example, a range of 400 and an offset of -400 sum to 0, so the name is
                // shown once a profile has loaded.
                if (scrollRange + verticalOffset == 0 && userDetailModel != null) {
                    UserProfileActivity.this.collapsingToolbarLayout.setTitle(userDetailModel.getFullName());
                    collapsed = true;
                } else if (collapsed) {
                    // Runs only on the change away from collapsed, so the title is not reset on
                    // every offset change.
                    UserProfileActivity.this.collapsingToolbarLayout.setTitle(" ");
                    collapsed = false;
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Clears the shared selected-user id in FriseStore before closing the screen.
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

    @OnClick(R.id.button)
    void followUnfollow(){
        // Chooses the action from the most recently loaded profile state; none before one loads.
        if(userDetailModel == null) return;
        if(userDetailModel.isFollowing()){
            this.unFollow();
        }else{
            this.follow();
        }
    }

    private void displayFollowUnfollowButtonText(boolean isFollow){
        // The label shows the opposite action: a user already followed gets the unfollow text.
        btnFollow.setText(isFollow ? getResources().getString(R.string.unfollow) : getResources().getString(R.string.follow));

    }

    @OnClick(R.id.rlFollowers)
    void openFollowers(){
        openUserFriendsActivity("FOLLOWER");
    }

    @OnClick(R.id.rlFollowing)
    void openFollowing(){
        openUserFriendsActivity("FOLLOWING");
    }


    /**
     * BẮT ĐẦU follow user.
     */
    private void follow(){
        // The id defaults to 0 when the extra is missing. Once the request answers, the profile is
        // reloaded so the button text and follower count change, and then setProfile(null) is
        // called on the view model.
        int id = getIntent().getIntExtra("USER_ID", 0);
        this.userViewModel.follow(id).observe(this, (response) -> {
            this.loadUser();
            userViewModel.setProfile(null);
        });
    }

    /**
     * HỦY follow 1 user
     */
    private void unFollow(){
        int id = getIntent().getIntExtra("USER_ID", 0);
        this.userViewModel.unfollow(id).observe(this, (response) -> {
            this.loadUser();
            userViewModel.setProfile(null);
        });
    }


    /**
     * Load recipe của user.
     */
    private void loadRecipes(){
        int userId = getIntent().getIntExtra("USER_ID", 0);
        // Requests whichever page this.page holds at the time of the call; loadNextPage raises it
        // first.
        this.recipeViewModel.getUserRecipes(userId, this.page).observe(this, (model) -> {
            if(model.isSuccessful() && model.isDataExist()){
                // The warning appears only when the first page comes back empty; any later page
                // hides it.
                if(this.page == 0 && model.getData().getRecipes().size() == 0) {
                    this.lblWarning.setVisibility(View.VISIBLE);
                }else{
                    this.lblWarning.setVisibility(View.GONE);
                }

                RecipePaginationModel paginationModel = model.getData();

                // Refreshed from every successful response, so isLastPage always compares against
                // the latest total.
                TOTAL_PAGE_COUNT = paginationModel.getTotalPage();

                for(RecipePreviewModel recipePreviewModel : paginationModel.getRecipes()){
                    // contains uses RecipePreviewModel equality, so an item that is already in the
                    // list is not added again.
                    if(!this.recipeModels.contains(recipePreviewModel)){
                        this.recipeModels.add(recipePreviewModel);
                    }
                }

                // Clearing the flag lets scrolling request the next page. A failed next page is
                // stepped back below, so the next scroll asks for it again.
                this.loading = false;

                this.adapter.notifyDataSetChanged();
            }else if(this.loading){
                this.page -= 1;
                this.loading = false;
            }
        });
    }


    /*
    Load user
    */
    private void loadUser(){
        int id = getIntent().getIntExtra("USER_ID", 0);
        // Each successful response stores the model, then redraws the header; a failed or empty
        // response leaves the previous state on screen.
        this.userViewModel.getProfile(id).observe(this, (model) -> {

            if(model.isSuccessful() && model.isDataExist()){
                this.userDetailModel = model.getData();
                this.loadUI(model.getData());
            }
        });
    }

    private void loadUIProfileCounterData(UserDetailModel model){
        lblRecipes.setText(Integer.toString(model.getRecipeCount()));
        lblFollowers.setText(Integer.toString(model.getFollowerCount()));
        lblFollowing.setText(Integer.toString(model.getFollowingCount()));
    }

    /*
    Load UI
    */
    private void loadUI(UserDetailModel model){
        lblName.setText(model.getFullName());
        loadUIProfileCounterData(model);


        // Uses the image URL when it is non-empty; otherwise it uses a first-letter image built
        // from the full name. It reads this.userDetailModel, which loadUser assigned just before
        // calling here.
        RequestCreator picasso = !StringUtils.isNullOrEmpty(model.getImageUrl()) ? Picasso.with(getApplicationContext()).load(this.userDetailModel.getImageUrl()) : Picasso.with(getApplicationContext()).load(FileUtils.getFirstLetterImage(this.userDetailModel.getFullName()));
        picasso.fit().centerCrop().into(imgProfile);

        this.displayFollowUnfollowButtonText(model.isFollowing());

        // The dialog is hidden 1500 ms later on the thread that created the Handler.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                UserProfileActivity.this.hideLoadingDialog();
            }
        }, 1500L);
    }


    private void openUserFriendsActivity(String USER_FRIENDS_TYPE) {
        Intent intent = new Intent(getApplicationContext(), UserFriendsActivity.class);
        // The id comes from the loaded profile rather than the intent extra, so nothing opens
        // before a profile has loaded.
        if (this.userDetailModel == null) return;
        // USER_FRIENDS carries "FOLLOWER" or "FOLLOWING" to choose which list the next screen
        // shows.
        intent.putExtra("USER_ID", this.userDetailModel.getId());
        intent.putExtra("USER_FRIENDS", USER_FRIENDS_TYPE);
        startActivity(intent);
    }

    /*
    onScrollListener
     */
    private PaginationScrollListener generatePaginationScrollView(){
        // Built with the grid's layout manager and ITEM_PER_PAGE; it calls back into the three
        // methods below.
        return new PaginationScrollListener(this.layoutManager, ITEM_PER_PAGE) {
            @Override
            protected void loadNextPage() {
                // The flag is set and the page advanced before loadRecipes runs, because
                // loadRecipes reads this.page when it sends the request.
                UserProfileActivity.this.loading = true;
                UserProfileActivity.this.page += 1;
                UserProfileActivity.this.loadRecipes();
            }

            @Override
            public boolean isLastPage() {
                // page starts at 0 and is compared with the latest reported total. With a total of
                // 3, loads stop once page 2 has been asked for.
                return UserProfileActivity.this.page + 1 >= UserProfileActivity.this.TOTAL_PAGE_COUNT ;
            }

            @Override
            public boolean isLoading() {
                return UserProfileActivity.this.loading;
            }
        };
    }


    /*
       onItemClick
    */
    private IRecyclerViewItemClickListener generateRecyclerViewItemClickListener() {
        return new IRecyclerViewItemClickListener(){

            @Override
            public void onItemLongClick(View view, int position) {
            }
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getApplicationContext(),RecipeDetailActivity.class);
                // The adapter position indexes recipeModels directly, so the grid and the list
                // must stay in the same order.
                intent.putExtra("RECIPE_PREVIEW_MODEL", recipeModels.get(position));
                startActivity(intent);
            }


        };
    }
}
