/*
 * Runs the screen for composing a new recipe: picture, name, language, servings, an ordered list
 * of ingredients and an ordered list of directions, then submits them as one RecipeSaveModel.
 * Ingredients and directions are chosen in child activities started for result, and the models
 * they return come back through onActivityResult. The lists are shared by reference with the two
 * RecyclerView adapters, so each change to a list is followed by a notify call. The picture goes
 * through a storage-permission check, then the Crop picker and cropper, and ends as a cache file
 * plus MIME type. Saving builds the model from the current fields, validates it and posts it
 * through RecipeViewModel. Back and up navigation ask for confirmation whenever any data has been
 * entered.
 */
package com.lantaren.mobile.android.activity;

import android.Manifest;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.adapter.RecipeSaveDirectionAdapter;
import com.lantaren.mobile.android.adapter.RecipeSaveIngredientAdapter;
import com.lantaren.mobile.android.dialog.LanguagePickerDialog;
import com.lantaren.mobile.android.dialog.ServingPickerDialog;
import com.lantaren.mobile.android.dialog.WarningDialog;
import com.lantaren.mobile.android.factories.IngredientViewModelFactory;
import com.lantaren.mobile.android.factories.RecipeViewModelFactory;
import com.lantaren.mobile.android.factories.UserViewModelFactory;
import com.lantaren.mobile.android.interfaces.ILanguagePickerListener;
import com.lantaren.mobile.android.interfaces.IRecipeSaveDirectionMenuListener;
import com.lantaren.mobile.android.interfaces.IRecipeSaveIngredientMenuListener;
import com.lantaren.mobile.android.interfaces.IServingSelectListener;
import com.lantaren.mobile.android.interfaces.IWarningClickListener;
import com.lantaren.mobile.android.model.internal.ApiResponse;
import com.lantaren.mobile.android.model.internal.ingredient.IngredientPreviewModel;
import com.lantaren.mobile.android.model.internal.language.LanguageModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDetailModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.ServingModel;
import com.lantaren.mobile.android.service.FriseStore;
import com.lantaren.mobile.android.service.LocaleManager;
import com.lantaren.mobile.android.service.StringUtils;
import com.lantaren.mobile.android.viewmodel.IngredientViewModel;
import com.lantaren.mobile.android.viewmodel.LanguageViewModel;
import com.lantaren.mobile.android.viewmodel.RecipeViewModel;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class RecipeSaveActivity extends BaseActivity {

    /**
     * Request codes for the child screens. onActivityResult only accepts these results when the
     * child also returns the same number as its result code, so a cancelled child screen is
     * ignored.
     */
    private final static int SELECT_INGREDIENT = 999;
    private final static int ADD_DIRECTION = 888;
    private final static int UPDATE_DIRECTION = 777;
    /**
     * Intent extra keys under which ingredient lists and direction or ingredient models are passed
     * to the child screens and read back from their results.
     */
    private final static String SELECTED_INGREDIENT = "SELECTED_INGREDIENT";
    private final static String INGREDIENT_LIST = "INGREDIENT_LIST";
    private final static String DIRECTION_SAVE_MODEL = "DIRECTION_SAVE_MODEL";
    private final static String DIRECTION_UPDATE_MODEL = "DIRECTION_UPDATE_MODEL";

    @BindView(R.id.lblSelectText)
    TextView lblSelectText;

    @BindView(R.id.imgCamera)
    ImageView imgCamera;

    @BindView(R.id.imgRecipe)
    ImageView imgRecipe;

    @BindView(R.id.txtRecipeName)
    EditText txtRecipeName;

    @BindView(R.id.coorLayRecipeSave)
    CoordinatorLayout coorLayRecipeSave;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rviewDirection)
    RecyclerView rviewDirection;

    @BindView(R.id.rviewIngredient)
    RecyclerView rviewIngredient;

    @BindView(R.id.txtLanguage)
    EditText txtLanguage;

    @BindView(R.id.txtServing)
    EditText txtServing;

    /**
     * Stays null until loadLanguages finds the language matching FriseStore.LANG or the user picks
     * one. getSaveModel sends 0 while it is null.
     */
    private LanguageModel selectedLanguage;

    private boolean imageChanged;

    /**
     * The cropped image in the cache directory; null means no picture. openSelectMenu, hasAnyData
     * and validate all branch on it.
     */
    private File file;

    /**
     * MIME type derived from the cropped file's extension. It is set and cleared together with
     * file.
     */
    private String contentType;

    /**
     * The default of 1 matches the "1 serving" text written by initializeServingText, and it is
     * also the threshold hasAnyData uses: only a count above 1 counts as entered data.
     */
    private int servingCount = 1;
    private int servingType = RecipeDetailModel.SERVING;

    /**
     * Permission request code; onRequestPermissionsResult switches on it.
     */
    private final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    private RecipeSaveIngredientAdapter recipeSaveIngredientAdapter;

    private RecipeSaveDirectionAdapter recipeSaveDirectionAdapter;

    /**
     * Shared factory instances handed to ViewModelProviders in onCreate.
     */
    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private IngredientViewModelFactory ingredientViewModelFactory = IngredientViewModelFactory.getInstance();
    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();

    private RecipeViewModel recipeViewModel;
    private IngredientViewModel ingredientViewModel;
    private LanguageViewModel languageViewModel;

    /**
     * allIngredients is the full catalog from getAllIngredients. recipeIngredients holds the
     * catalog entries already added, and it is used to filter the picker.
     * selectedRecipeIngredients holds the save models that are shown and submitted. Adding and
     * deleting update recipeIngredients and selectedRecipeIngredients together.
     */
    private List<IngredientPreviewModel> allIngredients = new ArrayList<>();
    private List<IngredientPreviewModel> recipeIngredients = new ArrayList<>();
    private List<RecipeIngredientSaveModel> selectedRecipeIngredients = new ArrayList<>();

    /**
     * Backing list of the direction adapter. Each entry gets a random key in addDirection, and
     * update and delete find entries by that key.
     */
    private List<RecipeDirectionSaveModel> recipeDirections = new ArrayList<>();

    /**
     * Filled by loadLanguages and handed to the language picker.
     */
    private List<LanguageModel> languages = new ArrayList<>();

    /**
     * Only ingredients not yet in the recipe are offered, so the same ingredient cannot be added
     * twice. The list is wrapped in an ArrayList because putExtra needs a Serializable value.
     */
    @OnClick(R.id.btnAddIngredient)
    void openAddIngredient() {

        Intent intent = new Intent(this, RecipeIngredientSaveActivity.class);

        intent.putExtra(INGREDIENT_LIST, new ArrayList(getAvailableIngredients()));

        startActivityForResult(intent, SELECT_INGREDIENT);

    }

    /**
     * The new direction comes back in onActivityResult with ADD_DIRECTION as both request and
     * result code.
     */
    @OnClick(R.id.btnAddDirection)
    void openAddDirection() {

        Intent intent = new Intent(this, RecipeDirectionSaveActivity.class);

        startActivityForResult(intent, ADD_DIRECTION);

    }

    /**
     * With no picture yet, the image picker opens straight away. Otherwise a popup offers to
     * remove or replace the current picture.
     */
    @OnClick(R.id.btnSelect)
    void openSelectMenu() {

        if (this.file == null) {
            selectPicture();
        } else {
            openImagePopupMenu();
        }

    }

    /**
     * The dialog receives the shared languages list and the current selection. If loadLanguages
     * has not delivered yet, the list is empty. The chosen language arrives in
     * getLanguageListener.
     */
    @OnClick(R.id.txtLanguage)
    protected void openLanguageDialog() {

        LanguagePickerDialog pickerDialog = new LanguagePickerDialog();

        pickerDialog.setModels(this.languages);

        pickerDialog.setListener(getLanguageListener());

        pickerDialog.setDefaultLanguage(selectedLanguage);

        pickerDialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));

    }

    /**
     * The dialog opens preset to the current count and type, and servingSelectListener applies the
     * user's choice.
     */
    @OnClick(R.id.txtServing)
    protected void openServingDialog() {

        ServingPickerDialog servingPickerDialog = new ServingPickerDialog();

        servingPickerDialog.setListener(servingSelectListener());

        servingPickerDialog.setCount(this.servingCount);

        servingPickerDialog.setType(servingType);

        servingPickerDialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));

    }

    /**
     * Views must be bound before the toolbar, adapters and listeners use them. The view models
     * must exist before getAllIngredients and loadLanguages run, because both call into them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppThemeNoStatusBarMove);

        setContentView(R.layout.activity_recipe_save);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ButterKnife.bind(this);

        initializeServingText();

        // Touch helpers enable drag-to-reorder on both lists.
        ingredientItemTouchHelper().attachToRecyclerView(rviewIngredient);

        directionItemTouchHelper().attachToRecyclerView(rviewDirection);

        // The adapters receive the activity's own list objects, so later list changes only need a
        // notify call to redraw.
        recipeSaveIngredientAdapter = new RecipeSaveIngredientAdapter(getApplicationContext(), getSupportFragmentManager(), selectedRecipeIngredients);
        recipeSaveIngredientAdapter.setListener(ingredientItemMenuListener());

        recipeSaveDirectionAdapter = new RecipeSaveDirectionAdapter(getApplicationContext(), recipeDirections);

        recipeSaveDirectionAdapter.setListener(directionItemMenuListener());

        rviewIngredient.setAdapter(recipeSaveIngredientAdapter);
        rviewIngredient.setLayoutManager(new LinearLayoutManager(this));

        rviewDirection.setAdapter(recipeSaveDirectionAdapter);
        rviewDirection.setLayoutManager(new LinearLayoutManager(this));

        ingredientViewModel = ViewModelProviders.of(this, ingredientViewModelFactory).get(IngredientViewModel.class);
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        // LanguageViewModel is obtained through the user view model factory.
        languageViewModel = ViewModelProviders.of(this, userViewModelFactory).get(LanguageViewModel.class);

        // Hides the keyboard once the recipe name field loses focus.
        txtRecipeName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    hideSoftKeyboard();
                }

            }

        });

        // Both loads are asynchronous. Their results arrive through LiveData observers tied to
        // this activity's lifecycle.
        getAllIngredients();

        loadLanguages();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Without an authorization model no menu is inflated, so the save action never appears.
        // Returning true still lets the menu show.
        if (!hasAuthorizationModel()) {
            return true;
        }

        getMenuInflater().inflate(R.menu.menu_recipe_save, menu);

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // save() runs first, and the item is then passed on to the base class as well.
        if (item.getItemId() == R.id.menu_save) {
            save();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onSupportNavigateUp() {

        // The warning dialog only finishes the activity if the user confirms; with nothing
        // entered, the activity closes directly.
        if (hasAnyData()) {
            showExitWarning();
            return true;
        }

        super.finish();

        return true;

    }

    @Override
    public void onBackPressed() {

        if (hasAnyData()) {
            showExitWarning();
            return;
        }

        super.finish();

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on each resume, including the return from child screens and the cropper.
        hideSoftKeyboard();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A picked image goes on to cropping. The crop result is handled for every result code so
        // that crop errors can be shown. The other three branches need a result code equal to the
        // request code.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        } else if (requestCode == SELECT_INGREDIENT && resultCode == SELECT_INGREDIENT) {
            addIngredient(data);
        } else if (requestCode == ADD_DIRECTION && resultCode == ADD_DIRECTION) {
            addDirection(data);
        } else if (requestCode == UPDATE_DIRECTION && resultCode == UPDATE_DIRECTION) {
            updateDirection(data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {

        switch (requestCode) {
            case READ_STORAGE_PERMISSION_REQUEST_CODE: {

                String value = "Permission Denied, You cannot use local drive .";

                // When permission is granted, the picker opens at once so the user does not have
                // to tap again. Denial only writes a log message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    selectPicture();

                    value = "Permission Granted, Now you can use local drive .";

                }

                Log.e("value", value);

                break;

            }
        }

    }

    /**
     * From API 23 permission is checked at runtime through the application context.
     */
    public boolean checkPermissionForReadExternalStorage() {

        // Before API 23 the permission is granted at install time
        int result = PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            result = getApplication().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        return result == PackageManager.PERMISSION_GRANTED;

    }

    public void hideSoftKeyboard() {

        // Sets the window's soft input mode to always hidden instead of dismissing a specific
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    void selectPicture() {

        // Without permission the request is made and the picker is started later from
        // onRequestPermissionsResult.
        if (!checkPermissionForReadExternalStorage()) {

            requestPermission();

        } else {

            Crop.pickImage(this);

        }

    }

    /**
     * Confirming runs onOk in onUpdateDialogClickListener, which finishes the activity; cancelling
     * leaves everything as it was.
     */
    protected void showExitWarning() {

        WarningDialog warningDialog = new WarningDialog();

        warningDialog.setTitle(getResources().getString(R.string.warning));
        warningDialog.setText(getResources().getString(R.string.warn_changes_will_be_lost));
        warningDialog.setOkText(getResources().getString(R.string.label_exit));
        warningDialog.setClickListener(onUpdateDialogClickListener());
        warningDialog.setPositiveButtonActive(true);
        warningDialog.setNegativeButtonActive(true);
        warningDialog.setCancelable(true);
        warningDialog.show(getSupportFragmentManager(), getResources().getString(R.string.warning));

    }

    /**
     * Dragging is allowed up and down only, and the swipe flags are 0, so onSwiped has nothing to
     * do. A long drag arrives as a series of adjacent onMove calls: dragging item 0 to position 2
     * swaps 0↔1 and then 1↔2 in selectedRecipeIngredients, keeping the list in the on-screen
     * order.
     */
    private ItemTouchHelper ingredientItemTouchHelper() {

        return new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder startHolder, @NonNull RecyclerView.ViewHolder targetHolder) {

                int startPosition = startHolder.getAdapterPosition();

                int targetPosition = targetHolder.getAdapterPosition();

                Collections.swap(selectedRecipeIngredients, startPosition, targetPosition);

                recipeSaveIngredientAdapter.notifyItemMoved(startPosition, targetPosition);

                return false;

            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {

            }

        });

    }

    /**
     * Validation failures show a Snackbar and stop here. On success a toast is shown and the
     * screen closes. On failure a toast is shown and the screen stays open, so the user can retry.
     * Messages come from resources localized to FriseStore.LANG.
     */
    private void save() {

        RecipeSaveModel recipeSaveModel = getSaveModel();

        if (!validate(recipeSaveModel)) {
            return;
        }

        LiveData<ApiResponse> data = recipeViewModel.save(recipeSaveModel);

        data.observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse response) {

                Resources resources = null;

                String message = null;

                if (response.isSuccessful()) {

                    resources = LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG));

                    message = resources.getString(R.string.warn_sended_to_view);

                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                    finish();

                } else {

                    resources = LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG));

                    message = resources.getString(R.string.warn_recipe_save_error);

                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();

                }

            }

        });

    }

    /**
     * The catalog is replaced only on a successful response with data. Otherwise it stays as it
     * was, empty at first, and the ingredient picker then receives no entries.
     */
    private void getAllIngredients() {

        LiveData<ApiResponse<List<IngredientPreviewModel>>> data = ingredientViewModel.getAll();

        data.observe(this, new Observer<ApiResponse<List<IngredientPreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<IngredientPreviewModel>> response) {

                if (response.isSuccessful() && response.isDataExist()) {

                    allIngredients.clear();

                    allIngredients.addAll(response.getData());

                }

            }

        });

    }

    private ItemTouchHelper directionItemTouchHelper() {

        return new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder startHolder, @NonNull RecyclerView.ViewHolder targetHolder) {

                int startPosition = startHolder.getAdapterPosition();

                int targetPosition = targetHolder.getAdapterPosition();

                Collections.swap(recipeDirections, startPosition, targetPosition);

                recipeSaveDirectionAdapter.notifyItemMoved(startPosition, targetPosition);

                return false;

            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int swipeDir) {

            }

        });

    }

    /**
     * Uses contains, which relies on IngredientPreviewModel equality. For example, with catalog A,
     * B, C and B already added, it returns A and C.
     */
    private List<IngredientPreviewModel> getAvailableIngredients() {

        List<IngredientPreviewModel> ingredients = new ArrayList<>();

        for (IngredientPreviewModel allIngredient : allIngredients) {

            if (!recipeIngredients.contains(allIngredient)) {
                ingredients.add(allIngredient);
            }

        }

        return ingredients;

    }

    /**
     * The child screen returns a RecipeIngredientSaveModel. The catalog entry with the same id
     * goes into recipeIngredients so it is excluded from later picks, and the save model goes into
     * the displayed and submitted list.
     */
    private void addIngredient(Intent data) {

        RecipeIngredientSaveModel ingredientSaveModel = (RecipeIngredientSaveModel) data.getSerializableExtra(SELECTED_INGREDIENT);

        recipeIngredients.add(getIngredientById(ingredientSaveModel.getIngredientId()));

        selectedRecipeIngredients.add(ingredientSaveModel);

        recipeSaveIngredientAdapter.notifyDataSetChanged();

    }

    private void addDirection(Intent data) {

        RecipeDirectionSaveModel directionSaveModel = (RecipeDirectionSaveModel) data.getSerializableExtra(DIRECTION_SAVE_MODEL);

        // The key is assigned here rather than by the child screen; update and delete rely on it
        // to find the entry.
        directionSaveModel.setKey(UUID.randomUUID().toString());

        recipeDirections.add(directionSaveModel);

        recipeSaveDirectionAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a fresh model from the current fields. The language and serving type are not
     * considered. For example, "2 servings" counts as data, while a change to "1 piece" does not.
     */
    private boolean hasAnyData() {

        RecipeSaveModel recipeSaveModel = getSaveModel();

        if (!StringUtils.isNullOrEmpty(recipeSaveModel.getName())) {
            return true;
        }

        if (recipeSaveModel.getServings() > 1) {
            return true;
        }

        if (recipeSaveModel.getFile() != null) {
            return true;
        }

        if (recipeSaveModel.getIngredients() != null && recipeSaveModel.getIngredients().size() > 0) {
            return true;
        }

        if (recipeSaveModel.getDirections() != null && recipeSaveModel.getDirections().size() > 0) {
            return true;
        }

        return false;

    }

    /**
     * Checks run in this order: picture, name, ingredients, directions. Only the first failure is
     * reported. message holds the string resource id as decimal text, which is parsed back to an
     * int and looked up in resources localized to FriseStore.LANG.
     */
    private boolean validate(RecipeSaveModel recipeSaveModel) {

        boolean success = true;

        Resources resources = null;

        String message = null;

        if (recipeSaveModel.getFile() == null) {

            success = false;

            message = R.string.error_image_empty + "";

        } else if (StringUtils.isNullOrEmpty(recipeSaveModel.getName())) {

            success = false;

            message = R.string.error_recipe_name_empty + "";

        } else if (this.selectedRecipeIngredients.size() == 0) {

            success = false;

            message = R.string.error_ingredient_empty + "";

        } else if (this.recipeDirections.size() == 0) {

            success = false;

            message = R.string.error_direction_empty + "";

        }

        if (!success) {

            resources = LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG));

            message = resources.getString(Integer.parseInt(message));

            Snackbar.make(coorLayRecipeSave, message, Snackbar.LENGTH_LONG).show();

        }

        return success;

    }

    private RecipeSaveModel getSaveModel() {

        String name = this.txtRecipeName.getText().toString();

        RecipeSaveModel saveModel = new RecipeSaveModel();

        saveModel.setName(name);

        // With no language selected, 0 is sent as the language id.
        int language = selectedLanguage == null ? 0 : selectedLanguage.getId();

        saveModel.setServings(servingCount);

        saveModel.setServingType(servingType);

        saveModel.setLanguage(language);

        saveModel.setFile(file);

        saveModel.setContentType(this.contentType);

        saveModel.setIngredients(selectedRecipeIngredients);

        saveModel.setDirections(recipeDirections);

        return saveModel;

    }

    /**
     * Linear search of the catalog by id; returns null when no entry matches.
     */
    private IngredientPreviewModel getIngredientById(int id) {

        for (IngredientPreviewModel ingredientPreviewModel : this.allIngredients) {

            if (ingredientPreviewModel.getId() == id) {
                return ingredientPreviewModel;
            }

        }

        return null;

    }

    private void hideSelectImageItems() {

        // INVISIBLE hides the placeholder hint but keeps its layout space.
        lblSelectText.setVisibility(View.INVISIBLE);
        imgCamera.setVisibility(View.INVISIBLE);

    }

    /**
     * The cropped output goes to a new, randomly named PNG in the cache directory, with a 4:3
     * aspect ratio and a maximum of 1080×790. The result returns under Crop.REQUEST_CROP.
     */
    private void beginCrop(Uri source) {

        File destination = new File(this.getCacheDir(), UUID.randomUUID().toString() + ".png");

        Crop.of(source, Uri.fromFile(destination))
                .withAspect(4, 3)
                .withMaxSize(1080, 790)
                .start(this);

    }

    /**
     * Finds the entry by its key and copies the direction, duration and cook flag into it, so its
     * position and key stay the same.
     */
    private void updateDirection(Intent data) {

        RecipeDirectionSaveModel updatedModel = (RecipeDirectionSaveModel) data.getSerializableExtra(DIRECTION_UPDATE_MODEL);

        for (RecipeDirectionSaveModel recipeDirection : this.recipeDirections) {

            if (recipeDirection.getKey().equals(updatedModel.getKey())) {

                recipeDirection.setDirection(updatedModel.getDirection());
                recipeDirection.setDuration(updatedModel.getDuration());
                recipeDirection.setCook(updatedModel.isCook());

                recipeSaveDirectionAdapter.notifyDataSetChanged();

                break;

            }

        }

    }

    /**
     * delete breaks right after removing the matching entry. Continuing the for-each loop after
     * remove would throw ConcurrentModificationException.
     */
    private IRecipeSaveDirectionMenuListener directionItemMenuListener() {

        return new IRecipeSaveDirectionMenuListener() {

            @Override
            public void delete(RecipeDirectionSaveModel model) {

                for (RecipeDirectionSaveModel recipeDirectionSaveModel : recipeDirections) {

                    if (recipeDirectionSaveModel.getKey().equals(model.getKey())) {

                        recipeDirections.remove(recipeDirectionSaveModel);

                        recipeSaveDirectionAdapter.notifyDataSetChanged();

                        break;

                    }

                }

            }

            @Override
            public void update(RecipeDirectionSaveModel model) {

                // The edited model comes back under UPDATE_DIRECTION and is applied by
                // updateDirection.
                Intent intent = new Intent(getApplicationContext(), RecipeDirectionUpdateActivity.class);

                intent.putExtra(DIRECTION_UPDATE_MODEL, model);

                startActivityForResult(intent, UPDATE_DIRECTION);

            }

        };

    }

    /**
     * Entries are matched by ingredient id, which is unique in the list because the picker
     * excludes ingredients already added. delete also removes the catalog entry from
     * recipeIngredients, so the ingredient can be picked again. It breaks right after removal for
     * the same reason as the direction delete.
     */
    private IRecipeSaveIngredientMenuListener ingredientItemMenuListener() {

        return new IRecipeSaveIngredientMenuListener() {
            @Override
            public void delete(RecipeIngredientSaveModel model) {

                for (RecipeIngredientSaveModel recipeIngredientSaveModel : selectedRecipeIngredients) {

                    if (recipeIngredientSaveModel.getIngredientId() == model.getIngredientId()) {

                        selectedRecipeIngredients.remove(recipeIngredientSaveModel);

                        IngredientPreviewModel ingredientModel = getIngredientById(model.getIngredientId());

                        recipeIngredients.remove(ingredientModel);

                        recipeSaveIngredientAdapter.notifyDataSetChanged();

                        break;

                    }

                }

            }

            // Copies the amount and unit into the existing entry in place, so its position in the
            // list is kept.
            @Override
            public void update(RecipeIngredientSaveModel model) {

                for (RecipeIngredientSaveModel recipeIngredientSaveModel : selectedRecipeIngredients) {

                    if (recipeIngredientSaveModel.getIngredientId() == model.getIngredientId()) {

                        recipeIngredientSaveModel.setAmount(model.getAmount());
                        recipeIngredientSaveModel.setUnitId(model.getUnitId());
                        recipeIngredientSaveModel.setUnitName(model.getUnitName());

                        recipeSaveIngredientAdapter.notifyDataSetChanged();

                        break;

                    }

                }

            }
        };

    }

    /**
     * On success, the output path gives both the MIME type and the file, the placeholder is
     * hidden, and Picasso shows the image. On a crop error a toast shows its message. Any other
     * result, such as a cancel, leaves the current picture unchanged.
     */
    private void handleCrop(int resultCode, Intent result) {

        if (resultCode == RESULT_OK) {

            Uri source = Crop.getOutput(result);

            hideSelectImageItems();

            // For a path ending in ".png" this yields "image/png".
            this.contentType = getMimeType(source.getPath());

            this.file = new File(source.getPath());

            this.imageChanged = true;

            Picasso.with(this).load(this.file).noPlaceholder().centerCrop().fit().into(imgRecipe);

            imgRecipe.setBackgroundResource(R.drawable.image_select_button);

        } else if (resultCode == Crop.RESULT_ERROR) {

            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();

        }

    }

    private void requestPermission() {

        // The user's answer arrives in onRequestPermissionsResult under
        // READ_STORAGE_PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_STORAGE_PERMISSION_REQUEST_CODE);

    }

    /**
     * Writes the initial "1 serving" label in the FriseStore.LANG locale, matching the default
     * servingCount and servingType.
     */
    private void initializeServingText() {

        Resources resources = LocaleManager.getLocalizedResources(this, new Locale(FriseStore.LANG));

        String text = String.format("%d %s", 1, resources.getString(R.string.label_serving));

        txtServing.setText(text);

    }

    private void openImagePopupMenu() {

        // The popup is anchored to the camera icon. Removing the picture clears file and
        // contentType and brings back the placeholder. Choosing a new picture goes through
        // selectPicture, which checks permission again.
        PopupMenu popup = new PopupMenu(this, imgCamera);

        popup.getMenuInflater().inflate(R.menu.menu_recipe_image_select, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.menu_remove_picture) {

                    imageChanged = true;

                    file = null;
                    contentType = null;

                    showSelectImageItems();

                } else if (item.getItemId() == R.id.menu_select_picture) {

                    selectPicture();

                }

                return false;

            }
        });

        popup.show();

    }

    private void showSelectImageItems() {

        lblSelectText.setVisibility(View.VISIBLE);
        imgCamera.setVisibility(View.VISIBLE);
        // Resource 0 clears the picture shown in the view.
        imgRecipe.setImageResource(0);
        imgRecipe.setBackgroundResource(R.drawable.image_select_button);

    }

    /**
     * The language list is replaced only on a successful response with data, and a matching
     * language becomes the default selection.
     */
    private void loadLanguages() {

        LiveData<ApiResponse<List<LanguageModel>>> response = this.languageViewModel.getAll();

        response.observe(this, new Observer<ApiResponse<List<LanguageModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<LanguageModel>> response) {

                if (response.isSuccessful() && response.isDataExist()) {

                    languages.clear();

                    languages.addAll(response.getData());

                    // The default language is the one whose code equals FriseStore.LANG. When none
                    // matches, the field stays empty until the user picks one.
                    for (LanguageModel language : languages) {

                        if (language.getLang().equals(FriseStore.LANG)) {
                            selectedLanguage = language;
                            break;
                        }

                    }

                    if (selectedLanguage != null)
                        txtLanguage.setText(selectedLanguage.getName());

                }

            }

        });

    }

    private IWarningClickListener onUpdateDialogClickListener() {

        return new IWarningClickListener() {
            @Override
            public void onOk() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        };

    }

    /**
     * The label is singular for a count of 1 and plural above 1. For example, count 3 with type
     * PIECE shows "3 " followed by the plural pieces label. For any other type typeText stays
     * empty. The count and type are stored for getSaveModel and for the next dialog.
     */
    private IServingSelectListener servingSelectListener() {

        return new IServingSelectListener() {
            @Override
            public void select(ServingModel servingModel) {

                String typeText = "";

                Resources resources = null;

                // type 1: servings, type 2: pieces
                if (RecipeDetailModel.SERVING == servingModel.getType()) {

                    int servingId = servingModel.getCount() > 1 ? R.string.label_servings : R.string.label_serving;

                    resources = LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG));

                    typeText = resources.getString(servingId);

                } else if (RecipeDetailModel.PIECE == servingModel.getType()) {

                    int typeStringId = servingModel.getCount() > 1 ? R.string.label_pieces : R.string.label_piece;

                    resources = LocaleManager.getLocalizedResources(getApplicationContext(), new Locale(FriseStore.LANG));

                    typeText = resources.getString(typeStringId);

                }

                String text = String.format("%d %s", servingModel.getCount(), typeText);

                txtServing.setText(text);

                servingCount = servingModel.getCount();
                servingType = servingModel.getType();

            }
        };

    }

    /**
     * Stores the picked language for getSaveModel and shows its name in the field.
     */
    private ILanguagePickerListener getLanguageListener() {

        return new ILanguagePickerListener() {
            @Override
            public void select(LanguageModel languageModel) {

                selectedLanguage = languageModel;

                txtLanguage.setText(selectedLanguage.getName());

            }
        };

    }

    /**
     * The extension is taken from the path and looked up in Android's MimeTypeMap. The result is
     * null when the extension has no known mapping, and handleCrop stores that null as
     * contentType.
     */
    public static String getMimeType(String url) {

        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        String mimeType = null;

        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return mimeType;

    }

}
