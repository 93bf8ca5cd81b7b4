/*
 * Shows the full details of one recipe. On each resume it reads the RecipePreviewModel passed
 * under "RECIPE_PREVIEW_MODEL" and loads the RecipeDetailModel by that id. updateUI then spreads
 * it over the header views, the ingredient and direction lists, the creator and the serving
 * counts. The bookmarked field and bookmarkMenuItem mirror the server's bookmark state, and they
 * change only after a bookmark or unbookmark call succeeds. The buttons pass the loaded
 * recipeDetailModel on to other screens, so they rely on loadRecipe having succeeded.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.DirectionAdapter;
import com.lantaren.mobile.android.adapter.RecipeIngredientAdapter;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.RecipeExtraViewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecipeDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rviewIngredient)
    RecyclerView rviewIngredient;

    @BindView(R.id.rviewDirection)
    RecyclerView rviewDirection;

    @BindView(R.id.imgRecipe)
    ImageView imgRecipe;

    @BindView(R.id.imgProfile)
    ImageView imgCreatorProfile;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.recipeRating)
    RatingBar ratingBar;

    @BindView(R.id.lblStarCount)
    TextView lblStarCount;

    @BindView(R.id.lblRating)
    TextView lblRating;

    @BindView(R.id.lblCreator)
    TextView lblCreator;

    @BindView(R.id.btnShoppingList)
    Button btnShoppingCart;

    @BindView(R.id.btnStartCooking)
    Button btnStartCooking;

    @BindView(R.id.lblServing)
    TextView lblServings;

    @BindView(R.id.lblServingText)
    TextView lblServingText;

    @BindView(R.id.lblCalorie)
    TextView lblCalorie;

    @BindView(R.id.lblCalorieText)
    TextView lblCalorieText;

    @BindView(R.id.lblPrepDuration)
    TextView lblPrepDuration;

    @BindView(R.id.lblCookingDuration)
    TextView lblCookingDuration;

    /**
     * Assigned only in onCreateOptionsMenu for signed-in users, so it stays null for guests.
     */
    private MenuItem bookmarkMenuItem;
    /**
     * Decides whether a bookmark tap calls bookmark() or unbookmark(). It is set from the loaded
     * recipe and flipped only on a successful server response.
     */
    private boolean bookmarked;

    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private RecipeViewModel recipeViewModel;
    private RecipeExtraViewModel recipeExtraViewModel;

    private DirectionAdapter directionAdapter;
    private RecipeIngredientAdapter recipeIngredientAdapter;

    private RecipePreviewModel recipePreviewModel;
    private RecipeDetailModel recipeDetailModel;

    /**
     * Created once and handed to the adapters in onCreate. updateUI replaces the contents in place
     * instead of reassigning, so the adapters keep seeing the same list objects.
     */
    private List<RecipeIngredientModel> ingredients = new ArrayList<>();
    private List<RecipeDirectionModel> directions = new ArrayList<>();

    /**
     * A failed response leaves both the flag and the icon unchanged, with no message to the user.
     */
    private void bookmark() {
        recipeExtraViewModel.bookmark(recipeDetailModel.getId()).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    bookmarked = true;
                    updateBookmarkMenuItem(true);
                }
            }
        });
    }

    private void loadCreator(RecipeDetailModel recipeDetailModel) {
        lblCreator.setText(recipeDetailModel.getCreator());
        RequestCreator rc;
        if (!StringUtils.isNullOrEmpty(recipeDetailModel.getCreatorImageUrl()))
            rc = Picasso.with(getApplicationContext()).load(recipeDetailModel.getCreatorImageUrl());
        else
            rc = Picasso.with(getApplicationContext()).load(FileUtils.getFirstLetterImage(recipeDetailModel.getCreator()));
        rc.fit().centerCrop().into(imgCreatorProfile);
    }

    private void loadRecipe() {
        recipeViewModel.get(this.recipePreviewModel.getId()).observe(this, new Observer<ApiResponse<RecipeDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipeDetailModel> recipeDetailModelApiResponse) {
                // On success the recipe, bookmark flag and icon are refreshed together, and an
                // analytics event is logged on every successful load.
                if (recipeDetailModelApiResponse.isSuccessful() && recipeDetailModelApiResponse.isDataExist()) {
                    RecipeDetailModel data = recipeDetailModelApiResponse.getData();
                    recipeDetailModel = data;
                    updateUI(data);
                    bookmarked = data.isBookmarked();
                    updateBookmarkMenuItem(data.isBookmarked());
                    hideLoadingDialogDelayed();

                    // Runs after recipeDetailModel is assigned, because the event reads its id and
                    // name.
                    logLanguageChangedEvent();
                } else {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_loaded), Toast.LENGTH_SHORT).show();
                    // With no recipe loaded there is nothing to show or act on; a failed reload
                    // keeps the recipe shown.
                    if (recipeDetailModel == null) finish();
                }
            }
        });
    }

    private void loadRecipeCounts(RecipeDetailModel recipeDetailModel) {

        // serving type 1: servings, 2: pieces
        if (RecipeDetailModel.SERVING == recipeDetailModel.getServingType()) {

            int servingTextResourceId;
            // Any count above one takes the plural label, so 4 servings reads "servings" and 1 or
            // 0 reads "serving"; the same rule applies to pieces below.
            if (recipeDetailModel.getServings() > 1)
                servingTextResourceId = R.string.label_servings;
            else
                servingTextResourceId = R.string.label_serving;
            // The label comes from resources for the app language in FriseStore.LANG rather than
            // the device locale. A serving type that is neither constant leaves the label text as
            // it was.
            lblServingText.setText(LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG)).getString(servingTextResourceId));

        } else if (RecipeDetailModel.PIECE == recipeDetailModel.getServingType()) {

            int servingTextResourceId;
            if (recipeDetailModel.getServings() > 1)
                servingTextResourceId = R.string.label_pieces;
            else
                servingTextResourceId = R.string.label_piece;
            lblServingText.setText(LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG)).getString(servingTextResourceId));
        }

        // The four numbers are written whatever the serving type.
        lblServings.setText(Integer.toString(recipeDetailModel.getServings()));
        lblCalorie.setText(Integer.toString(recipeDetailModel.getCalorie()));
        lblPrepDuration.setText(Integer.toString(recipeDetailModel.getPreparationDuration()));
        lblCookingDuration.setText(Integer.toString(recipeDetailModel.getCookingDuration()));
    }

    private void unbookmark() {
        recipeExtraViewModel.unbookmark(recipeDetailModel.getId()).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    bookmarked = false;
                    updateBookmarkMenuItem(false);
                }
            }
        });
    }

    private void updateBookmarkMenuItem(boolean bookmarked) {

        // Guests have no inflated menu and a null bookmarkMenuItem, so the method must return
        // before touching it.
        if (!this.hasAuthorizationModel())
            return;

        int bookmarkIconResourceId;
        if (bookmarked)
            bookmarkIconResourceId = R.drawable.ic_bookmark_24dp;
        else
            bookmarkIconResourceId = R.drawable.ic_bookmark_border_24dp;
        this.bookmarkMenuItem.setIcon(bookmarkIconResourceId);
    }

    private void updateUI(RecipeDetailModel recipeDetailModel) {

        Picasso.with(getApplicationContext()).load(
                recipeDetailModel.getImageUrl())
                .fit()
                .into(imgRecipe);

        txtName.setText(recipeDetailModel.getName());

        // Clearing before adding keeps a reload from appending a second copy of each ingredient or
        // direction; notifyDataSetChanged then redraws the lists.
        this.ingredients.clear();
        this.ingredients.addAll(recipeDetailModel.getIngredients());
        this.recipeIngredientAdapter.notifyDataSetChanged();

        this.directions.clear();
        this.directions.addAll(recipeDetailModel.getDirections());
        this.directionAdapter.notifyDataSetChanged();

        ratingBar.setRating((float) recipeDetailModel.getStar());
        // A star of 0 hides the numeric label while the bar shows empty. Any positive value, for
        // example 4.5, is shown as text through doubleToText.
        if (recipeDetailModel.getStar() > 0) {
            this.lblStarCount.setVisibility(View.VISIBLE);
            this.lblStarCount.setText(StringUtils.doubleToText(recipeDetailModel.getStar()));
        } else
            this.lblStarCount.setVisibility(View.GONE);
        // The rate count goes through intToTextK and is followed by the localized "ratings" label.
        this.lblRating.setText(String.format("%s %s", StringUtils.intToTextK(recipeDetailModel.getRateCount()), getResources().getString(R.string.label_ratings)));
        this.loadCreator(recipeDetailModel);
        this.loadRecipeCounts(recipeDetailModel);
    }

    protected void logLanguageChangedEvent() {

        // The bundle carries the signed-in user id, the recipe's id and name and the current app
        // language. It is sent under "language_changed_event" through the inherited
        // firebaseAnalytics.
        Bundle params = new Bundle();
        params.putString("user_id", Integer.toString(FriseStore.AUTHENTICATED_USER_ID));
        params.putString("recipe_id", Integer.toString(recipeDetailModel.getId()));
        params.putString("recipe_name", recipeDetailModel.getName());
        params.putString("recipe_lang", FriseStore.LANG);
        firebaseAnalytics.logEvent("language_changed_event", params);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_detail);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Stays visible until loadRecipe receives a response.
        showLoadingDialog();
        // The adapters are built here over the shared lists, before onResume starts the first
        // load, so updateUI always has adapters to notify.
        recipeIngredientAdapter = new RecipeIngredientAdapter(getApplicationContext(), this.ingredients);
        directionAdapter = new DirectionAdapter(getApplicationContext(), this.directions);
        rviewIngredient.setLayoutManager(new LinearLayoutManager(this));
        rviewDirection.setLayoutManager(new LinearLayoutManager(this));
        rviewIngredient.setAdapter(recipeIngredientAdapter);
        rviewDirection.setAdapter(directionAdapter);
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        // Both view models come from the same factory and are scoped to this activity.
        recipeExtraViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeExtraViewModel.class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Guests get an empty menu, which is why updateBookmarkMenuItem checks the same condition.
        if (!this.hasAuthorizationModel())
            return true;

        getMenuInflater().inflate(R.menu.navigation_recipe_detail, menu);
        this.bookmarkMenuItem = menu.findItem(R.id.btn_bookmark);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.btn_bookmark) {
            // The tap chooses its action from the last confirmed state, so the icon changes only
            // after the server call returns.
            if (this.bookmarked) this.unbookmark();
            else this.bookmark();
        } else if (item.getItemId() == R.id.btn_direction_list) {
            // Passes whatever recipe is currently loaded, which may still be null if the load has
            // not finished.
            startActivity(new Intent(getApplicationContext(), DirectionDetailListActivity.class).putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extra is read again on every resume and the recipe is reloaded, so returning from
        // another screen shows fresh data.
        recipePreviewModel=(RecipePreviewModel)getIntent().getSerializableExtra("RECIPE_PREVIEW_MODEL");
        getSupportActionBar().setTitle(recipePreviewModel.getName());
        loadRecipe();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @OnClick({R.id.imgProfile, R.id.lblCreator})
    void openProfile() {
        // Opens the creator's profile only when the creator is neither the signed-in user nor the
        // user already recorded in FriseStore.SELECTED_USER_ID. With creator 7, signed-in user 3
        // and selected user 0 the profile opens and SELECTED_USER_ID becomes 7. A second tap then
        // does nothing while that value stays 7.
        if (FriseStore.AUTHENTICATED_USER_ID != this.recipeDetailModel.getCreatorId() &&
                FriseStore.SELECTED_USER_ID != this.recipeDetailModel.getCreatorId()) {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("USER_ID", recipeDetailModel.getCreatorId());
            startActivity(intent);
            FriseStore.SELECTED_USER_ID = this.recipeDetailModel.getCreatorId();
        }
    }

    @OnClick(R.id.btnStartCooking)
    void openRecipeDetailList() {
        // The Start Cooking button opens the step-by-step DirectionStepperActivity with the loaded
        // recipe.
        Intent intent = new Intent(getApplicationContext(), DirectionStepperActivity.class);
        intent.putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel);
        startActivity(intent);
    }

    @OnClick(R.id.btnShoppingList)
    void openShoppingList() {

        // Guests get a sign-in warning instead of the shopping list.
        if (!this.hasAuthorizationModel()) {
            this.showSignInWarning();
            return;
        }

        Intent intent = new Intent(getApplicationContext(), RecipeShoppingListActivity.class);
        intent.putExtra("RECIPE_DETAIL_MODEL", recipeDetailModel);
        startActivity(intent);
    }


}
