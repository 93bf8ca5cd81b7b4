/*
 * Lets the user rate a recipe they have cooked and choose whether to reduce stock. onCreate reads
 * the RecipeDetailModel passed under "RECIPE_DETAIL_MODEL" and builds the RecipeViewModel. Each
 * onResume calls loadSummary, which fetches the summary by that recipe's id, keeps it in
 * recipeSummaryModel and fills the views through updateUI and loadCreator. save, bound to btnSend,
 * builds a RecipeSummaryRequest from the editable star bar and the stock switch and sends it
 * through complete(). It reads recipeSummaryModel, so it depends on a summary having been loaded.
 */
package com.lantaren.mobile.android.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSummaryRequest;
import com.lantaren.mobile.android.service.FileUtils;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RecipeCompleteActivity extends BaseActivity {

    @BindView(R.id.imgProfile)
    ImageView imgCreatorProfile;

    @BindView(R.id.lblCreator)
    TextView lblCreator;

    @BindView(R.id.imgRecipe)
    ImageView imgRecipe;

    @BindView(R.id.txtName)
    TextView txtName;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.swtReduceStock)
    Switch swtReduceStock;

    @BindView(R.id.lblStarCount)
    TextView lblStarCount;

    @BindView(R.id.recipeRating)
    RatingBar rbRecipeRating;

    @BindView(R.id.lblRating)
    TextView lblRating;

    @BindView(R.id.btnSend)
    Button btnSend;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * One factory instance, taken from getInstance(), builds the view models for this screen and
     * is passed to ViewModelProviders in onCreate.
     */
    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private RecipeViewModel recipeViewModel;

    /**
     * Comes from the intent extra in onCreate; only its id and name are used here.
     */
    private RecipeDetailModel recipeDetailModel;
    /**
     * Stays null until the first successful summary response.
     */
    private RecipeSummaryModel recipeSummaryModel;

    private void loadCreator(RecipeSummaryModel recipeSummaryModel) {
        lblCreator.setText(recipeSummaryModel.getCreator());
        RequestCreator rc;
        // A creator with no image URL gets a picture built by FileUtils.getFirstLetterImage from
        // the creator's name instead.
        if (!StringUtils.isNullOrEmpty(recipeSummaryModel.getCreatorImageUrl()))
            rc = Picasso.with(getApplicationContext()).load(recipeSummaryModel.getCreatorImageUrl());
        else
            rc = Picasso.with(getApplicationContext()).load(FileUtils.getFirstLetterImage(recipeSummaryModel.getCreator()));
        rc.fit().centerCrop().into(this.imgCreatorProfile);
    }

    private void loadSummary() {

        // The observer is tied to this activity's lifecycle, so callbacks stop when it is
        // destroyed. Because loadSummary runs on every onResume, each return to the screen
        // requests the summary again.
        recipeViewModel.getSummary(recipeDetailModel.getId()).observe(this, new Observer<ApiResponse<RecipeSummaryModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipeSummaryModel> recipeSummaryModelApiResponse) {
                // Only a successful response with data stores the summary. Otherwise
                // recipeSummaryModel keeps its previous value, and without one there is nothing
                // to rate, so the screen closes with the error. save() reads this field for the
                // star comparison and the recipe id.
                if (recipeSummaryModelApiResponse.isSuccessful() && recipeSummaryModelApiResponse.isDataExist()) {
                    recipeSummaryModel = recipeSummaryModelApiResponse.getData();
                    updateUI(recipeSummaryModelApiResponse.getData());
                    hideLoadingDialogDelayed();
                } else {
                    hideLoadingDialog();
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_recipe_is_not_loaded), Toast.LENGTH_SHORT).show();
                    if (recipeSummaryModel == null) finish();
                }
            }
        });
    }

    private void updateUI(RecipeSummaryModel recipeSummaryModel) {

        Picasso.with(getApplicationContext()).load(recipeSummaryModel.getImageUrl())
                .fit()
                .into(imgRecipe);

        txtName.setText(recipeSummaryModel.getName());
        // The editable bar starts at the user's own previous star, which save() compares against
        // to detect a change.
        ratingBar.setRating(recipeSummaryModel.getStar());
        lblStarCount.setText(StringUtils.doubleToText(recipeSummaryModel.getTotalStar()));
        // The read-only bar and lblStarCount show the recipe's overall star value, cast to float
        // for the RatingBar.
        rbRecipeRating.setRating((float) recipeSummaryModel.getTotalStar());
        this.lblRating.setText(String.format("%s %s", StringUtils.intToTextK(recipeSummaryModel.getRateCount()), getResources().getString(R.string.label_ratings)));
        loadCreator(recipeSummaryModel);
    }

    @OnClick(R.id.btnSend)
    void save() {
        showLoadingDialog();
        RecipeSummaryRequest applyRequest = new RecipeSummaryRequest();
        boolean isReduceStock = this.swtReduceStock.isChecked();
        // The cast drops any fraction, so a bar reading 3.5 sends 3.
        int currentStar = (int) this.ratingBar.getRating();
        // The "stared" flag is set only when the star differs from the loaded one; with 4 before
        // and 4 now it is left at its default. The star itself is always sent.
        if (currentStar != recipeSummaryModel.getStar())
            applyRequest.setStared(true);
        applyRequest.setRecipeId(recipeSummaryModel.getId());
        applyRequest.setStar(currentStar);
        applyRequest.setReduceStock(isReduceStock);
        this.recipeViewModel.complete(applyRequest).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse apiResponse) {
                // Closes once saved. Otherwise the screen stays with the error, so the rating can
                // be sent again.
                hideLoadingDialog();
                if (apiResponse.isSuccessful()) finish();
                else Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_is_not_saved), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the Up button and closes the screen.
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is inflated with this theme.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_complete);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Stays visible until loadSummary gets a response.
        showLoadingDialog();

        // The starting intent must carry a RecipeDetailModel under this key; its name becomes the
        // toolbar title.
        this.recipeDetailModel = (RecipeDetailModel) getIntent().getSerializableExtra("RECIPE_DETAIL_MODEL");
        getSupportActionBar().setTitle(this.recipeDetailModel.getName());
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        // Lets the user touch the bar to pick stars, unlike the read-only rbRecipeRating.
        this.ratingBar.setIsIndicator(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.loadSummary();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
