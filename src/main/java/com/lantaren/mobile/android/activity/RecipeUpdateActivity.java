/*
 * Edits an existing recipe. It loads the language list, then the ingredient catalogue, then the
 * recipe itself, with each step started from the previous step's observer, and fills the form from
 * the result. The user can change the image, name, language, servings, ingredients and directions,
 * and the result is sent as a RecipeUpdateModel through RecipeViewModel. Ingredients are held in
 * two lists kept in step: selectedRecipeIngredients feeds the adapter, and recipeIngredients holds
 * the matching catalogue entries used to hide already chosen ingredients from the picker. Results
 * from the image cropper and from the ingredient and direction screens come back through
 * onActivityResult, which routes them by request code.
 */
package com.lantaren.mobile.android.activity;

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
import android.view.MenuInflater;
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
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeDirectionSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeIngredientSaveModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipePreviewModel;
import com.lantaren.mobile.android.model.internal.recipe.RecipeUpdateModel;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The loading dialog and authorization helpers called here are inherited rather than defined in
 * this class.
 */
public class RecipeUpdateActivity  extends BaseActivity {
    /**
     * Views are bound by ButterKnife in onCreate. coorLayRecipeSave hosts the validation
     * snackbars.
     */
    @BindView(R.id.coorLayRecipeSave)
    CoordinatorLayout coorLayRecipeSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgRecipe)
    ImageView imgRecipe;
    /**
     * imgCamera and lblSelectText are hints shown while no image is picked. imgCamera also anchors
     * the image popup menu.
     */
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.txtRecipeName)
    EditText txtRecipeName;
    @BindView(R.id.rviewIngredient)
    RecyclerView rviewIngredient;
    @BindView(R.id.rviewDirection)
    RecyclerView rviewDirection;
    @BindView(R.id.txtLanguage)
    EditText txtLanguage;
    @BindView(R.id.lblSelectText)
    TextView lblSelectText;
    /**
     * Shows the serving count followed by its label. Clicking it opens the serving picker.
     */
    @BindView(R.id.txtServing)
    EditText txtServing;

    private LanguageViewModel languageViewModel;
    private RecipeViewModel recipeViewModel;
    private IngredientViewModel ingredientViewModel;

    /**
     * Stays null until a language matches during loading or the user picks one; getUpdateModel
     * sends language id 0 while it is null.
     */
    private LanguageModel selectedLanguage;
    /**
     * Kept in step with txtServing. The default of 1 matches the text written by
     * initializeServingText, and loadUI and the serving picker overwrite both values later.
     */
    private int servingCount = 1;
    private int servingType = RecipeDetailModel.SERVING;

    /**
     * Request codes for the child screens. For the ingredient and direction screens,
     * onActivityResult also requires the result code to equal the request code.
     */
    private static final int SELECT_INGREDIENT = 999;
    private static final int ADD_DIRECTION = 888;
    private static final int UPDATE_DIRECTION = 777;
    /**
     * Intent extra keys used for passing models to and from the child activities.
     */
    private static final String SELECTED_INGREDIENT = "SELECTED_INGREDIENT";
    private static final String INGREDIENT_LIST = "INGREDIENT_LIST";
    private static final String DIRECTION_SAVE_MODEL = "DIRECTION_SAVE_MODEL";
    private static final String DIRECTION_UPDATE_MODEL = "DIRECTION_UPDATE_MODEL";


    private RecipeSaveIngredientAdapter recipeSaveIngredientAdapter;
    private RecipeSaveDirectionAdapter recipeSaveDirectionAdapter;
    /**
     * Matched in onRequestPermissionsResult to recognise the storage permission reply.
     */
    private final int READ_STORAGE_PERMISSION_REQUEST_CODE = 1;

    private RecipeViewModelFactory recipeViewModelFactory = RecipeViewModelFactory.getInstance();
    private IngredientViewModelFactory ingredientViewModelFactory = IngredientViewModelFactory.getInstance();
    private UserViewModelFactory userViewModelFactory = UserViewModelFactory.getInstance();

    /**
     * Full ingredient catalogue. getIngredient and getIngredientById return elements of this list,
     * so every entry in recipeIngredients is one of these same instances.
     */
    private List<IngredientPreviewModel> allIngredients = new ArrayList<>();
    /**
     * Parallel to selectedRecipeIngredients but used only for membership checks in
     * getAvailableIngredients, so its order does not have to follow drag reordering.
     */
    private List<IngredientPreviewModel> recipeIngredients = new ArrayList<>();
    /**
     * The ingredient adapter receives this same list instance, so every change here must be
     * followed by a notify call on that adapter.
     */
    private List<RecipeIngredientSaveModel> selectedRecipeIngredients = new ArrayList<>();
    /**
     * Shared by reference with the direction adapter in the same way as the ingredient list.
     */
    private List<RecipeDirectionSaveModel> recipeDirections = new ArrayList<>();

    private List<LanguageModel> languages = new ArrayList<>();
    /**
     * Set to true by a successful crop or by removing the picture, and sent to the server with the
     * update model. Nothing in this class sets it back to false.
     */
    private boolean imageChanged;
    /**
     * The newly cropped image. It is null when no new image has been picked, including while the
     * recipe's existing image is loaded from its URL.
     */
    private File file;
    private String contentType;
    /**
     * Read from the launching intent in loadRecipe; its id becomes the id of the update model.
     */
    private RecipePreviewModel recipePreviewModel;
    /**
     * The recipe as loaded from the server. hasAnyData compares the form against it.
     */
    private RecipeDetailModel recipe;

    /**
     * Wires up the views, adapters and view models before calling loadLanguages, so everything
     * exists by the time the first load observer fires.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_recipe_save);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ButterKnife.bind(this);
        initializeServingText();

        // Both touch helpers enable vertical drag reordering of their lists.
        ingredientItemTouchHelper().attachToRecyclerView(rviewIngredient);

        directionItemTouchHelper().attachToRecyclerView(rviewDirection);

        // The adapters are built around the field lists themselves, so the activity's mutations
        // are what they display.
        recipeSaveIngredientAdapter = new RecipeSaveIngredientAdapter(getApplicationContext(), getSupportFragmentManager() , selectedRecipeIngredients);
        recipeSaveIngredientAdapter.setListener(ingredientItemMenuListener());

        recipeSaveDirectionAdapter = new RecipeSaveDirectionAdapter(getApplicationContext(), recipeDirections);
        recipeSaveDirectionAdapter.setListener(directionItemMenuListener());

        rviewIngredient.setAdapter(recipeSaveIngredientAdapter);
        rviewIngredient.setLayoutManager(new LinearLayoutManager(this));

        rviewDirection.setAdapter(recipeSaveDirectionAdapter);
        rviewDirection.setLayoutManager(new LinearLayoutManager(this));

        ingredientViewModel = ViewModelProviders.of(this, ingredientViewModelFactory).get(IngredientViewModel.class);
        recipeViewModel = ViewModelProviders.of(this, recipeViewModelFactory).get(RecipeViewModel.class);
        languageViewModel = ViewModelProviders.of(this, userViewModelFactory).get(LanguageViewModel.class);


        // Hides the keyboard when the recipe name field loses focus.
        txtRecipeName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus)
                    hideSoftKeyboard();
            }
        });

        loadLanguages();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, including after a child activity closes, so the
        // keyboard does not pop up again.
        super.onResume();
        hideSoftKeyboard();
    }

    /**
     * Writes the initial text, for example "1 " followed by the singular serving label from
     * resources localized to FriseStore.LANG. This matches the default servingCount of 1.
     */
    private void initializeServingText(){
        Locale locale = new Locale(FriseStore.LANG);
        Resources res = LocaleManager.getLocalizedResources(this, locale);
        String buffer = res.getString(R.string.label_serving);
        String servingText = String.format("%d %s", 1, buffer);
        txtServing.setText(servingText);
    }

    /**
     * Passes the shared language list, which is empty until loading finishes, along with the
     * current choice so the dialog can preselect it.
     */
    @OnClick(R.id.txtLanguage)
    protected void openLanguageDialog(){
        LanguagePickerDialog languagePickerDialog = new LanguagePickerDialog();
        languagePickerDialog.setModels(this.languages);
        languagePickerDialog.setListener(getLanguageListener());
        languagePickerDialog.setDefaultLanguage(this.selectedLanguage);
        languagePickerDialog.show(getSupportFragmentManager(),  getResources().getString(R.string.warning));
    }

    @OnClick(R.id.txtServing)
    protected void openServingDialog(){

        // The picker is seeded with the current count and type, so it reopens at the last choice.
        ServingPickerDialog servingPickerDialog = new ServingPickerDialog();
        servingPickerDialog.setListener(servingSelectListener());
        servingPickerDialog.setCount(servingCount);
        servingPickerDialog.setType(servingType);
        servingPickerDialog.show(getSupportFragmentManager(),  getResources().getString(R.string.warning));

    }

    /**
     * Builds the text for the picked serving and then stores the count and type that
     * getUpdateModel will send.
     */
    private IServingSelectListener servingSelectListener(){
        return new IServingSelectListener() {
            @Override
            public void select(ServingModel model) {
                String buffer = "";
                if(RecipeDetailModel.SERVING == model.getType()){
                    Locale locale;
                    Resources res;
                    // The plural label is used only above 1. A count of 1 gives label_serving, and
                    // a count of 4 gives label_servings.
                    int resourceId = model.getCount() > 1 ? R.string.label_servings : R.string.label_serving;
                    locale = new Locale(FriseStore.LANG);
                    res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
                    buffer = res.getString(resourceId);
                }else if(RecipeDetailModel.PIECE == model.getType()){
                    Locale locale;
                    Resources res;
                    int resourceId = model.getCount() > 1 ? R.string.label_pieces : R.string.label_piece;
                    locale = new Locale(FriseStore.LANG);
                    res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
                    buffer = res.getString(resourceId);
                }
                // If the type is neither SERVING nor PIECE, buffer stays empty and a count of 4
                // shows as "4 ".
                String servingText = String.format("%d %s", model.getCount(), buffer);
                txtServing.setText(servingText);
                servingCount = model.getCount();
                servingType = model.getType();
            }
        };
    }

    private ILanguagePickerListener getLanguageListener(){
        return new ILanguagePickerListener() {
            @Override
            public void select(LanguageModel model) {
                // Replaces the current selection and shows its name in the language field.
                selectedLanguage = model;
                txtLanguage.setText(selectedLanguage.getName());
            }
        };
    }

    @OnClick(R.id.imgRecipe)
    void openSelectMenu(){
        // With no cropped file yet, this goes straight to picking, even when the server image is
        // shown. Once a crop exists, the popup offers to replace or remove it.
        if(file == null)
            selectImage();
        else
            openImagePopupMenu();
    }

    /**
     * On API 23 and above, this asks the application context whether the runtime grant is held.
     */
    public boolean checkPermissionForReadExternalStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = getApplication().checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED;
        }
        // Before API 23 the permission is granted at install time.
        return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[] { android.Manifest.permission.READ_EXTERNAL_STORAGE }, READ_STORAGE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Handles only the storage request. An empty grant array, which Android reports when the
     * request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case READ_STORAGE_PERMISSION_REQUEST_CODE:
                boolean externalStorageAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (externalStorageAccepted) {
                    // Resumes the pick after the grant, so the user does not have to tap the image
                    // again.
                    selectImage();
                    Log.e("value", "Permission Granted, Now you can use local drive .");
                } else {
                    Log.e("value", "Permission Denied, You cannot use local drive .");
                }
                break;
        }
    }

    /**
     * Without the permission, this only asks for it, and the pick continues from
     * onRequestPermissionsResult. With it, the cropper library's picker opens, and its result
     * arrives as Crop.REQUEST_PICK.
     */
    void selectImage(){
        if (!checkPermissionForReadExternalStorage()) {
            requestPermission();
        }else{
            Crop.pickImage(this);
        }
    }

    private void beginCrop(Uri source) {
        // Each crop goes to a new file with a random UUID name in the cache directory, so an
        // earlier crop is never overwritten.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), UUID.randomUUID().toString() + ".png"));
        // Crops to a 4:3 aspect ratio with output capped at 1080 by 790 pixels; the result comes
        // back as Crop.REQUEST_CROP.
        Crop.of(source, outputUri).withAspect(4, 3).withMaxSize(1080, 790).start(this);
    }

    /**
     * On success, this records the new file and shows it. On a crop error, it shows the library's
     * message. Any other result code, such as a cancel, leaves the current state unchanged.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri outputUri = Crop.getOutput(result);
            hideSelectImageItems();
            // For the ".png" names created in beginCrop, the extension "png" maps to image/png.
            contentType = getMimeType(outputUri.getPath());

            file = new File(outputUri.getPath());
            // Flags the change so the server knows the image in the update model replaces the old
            // one.
            imageChanged = true;

            Picasso.with(this)
                    .load(file)
                    .noPlaceholder()
                    .centerCrop()
                    .fit()
                    .into(imgRecipe);
            imgRecipe.setBackgroundResource(R.drawable.image_select_button);

        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns null when MimeTypeMap knows no type for the URL's extension.
     */
    public static String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String type = null;
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }


    private void showSelectImageItems(){
        lblSelectText.setVisibility(View.VISIBLE);
        imgCamera.setVisibility(View.VISIBLE);
        // Clears the shown image with resource 0 before showing the pick hints again.
        imgRecipe.setImageResource(0);
        imgRecipe.setBackgroundResource(R.drawable.image_select_button);
    }

    private void hideSelectImageItems(){
        lblSelectText.setVisibility(View.INVISIBLE);
        imgCamera.setVisibility(View.INVISIBLE);
    }

    private void openImagePopupMenu(){
        PopupMenu popup = new PopupMenu(this, imgCamera);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_recipe_image_select, popup.getMenu());

        // Remove clears the file but sets imageChanged, so validate rejects the update with
        // error_image_empty until a new image is picked. Select runs the same permission-then-pick
        // flow as a first pick.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.menu_remove_picture){
                    imageChanged = true;
                    file = null;
                    contentType = null;
                    showSelectImageItems();
                }else if(item.getItemId() == R.id.menu_select_picture){
                    selectImage();
                }
                return false;
            }
        });
        popup.show();
    }

    @OnClick(R.id.img_add_ingredients)
    void openAddIngredient(){
        // Only catalogue ingredients not already in the recipe are offered. They are copied into
        // an ArrayList so they can travel as a Serializable extra.
        Intent intent = new Intent(this, RecipeIngredientSaveActivity.class);
        intent.putExtra(INGREDIENT_LIST, new ArrayList<Serializable>(getAvailableIngredients()));
        startActivityForResult(intent, SELECT_INGREDIENT);
    }

    @OnClick(R.id.img_add_direction)
    void openAddDirection(){
        startActivityForResult(new Intent(this, RecipeDirectionSaveActivity.class), ADD_DIRECTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A pick continues only on RESULT_OK. A crop result goes to handleCrop for any result
        // code, so that crop errors can be reported.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK)
            beginCrop(intent.getData());
        else if(requestCode == Crop.REQUEST_CROP)
            handleCrop(resultCode, intent);
        else if(requestCode == SELECT_INGREDIENT && resultCode == SELECT_INGREDIENT){
            addIngredient(intent);
        }else if(requestCode == ADD_DIRECTION && resultCode == ADD_DIRECTION){
            addDirection(intent);
        }else if(requestCode == UPDATE_DIRECTION && resultCode == UPDATE_DIRECTION){
            updateDirection(intent);
        }
    }

    /**
     * Appends a direction returned by the add screen.
     */
    private void addDirection(Intent intent) {
        RecipeDirectionSaveModel direction = (RecipeDirectionSaveModel) intent.getSerializableExtra(DIRECTION_SAVE_MODEL);
        // A new direction gets a random key, which is what updateDirection and delete use to match
        // it before it has a server id.
        direction.setKey(UUID.randomUUID().toString());
        recipeDirections.add(direction);
        recipeSaveDirectionAdapter.notifyDataSetChanged();
    }

    /**
     * Finds the edited direction by a nonzero server id or, for directions added on this screen,
     * by key. It copies the text, duration and cook flag into the existing instance the adapter
     * shows. If nothing matches, no change is made.
     */
    private void updateDirection(Intent intent) {
        RecipeDirectionSaveModel updatedDirection = (RecipeDirectionSaveModel) intent.getSerializableExtra(DIRECTION_UPDATE_MODEL);
        for(RecipeDirectionSaveModel direction : this.recipeDirections){
            if((direction.getId() != 0 && direction.getId() == updatedDirection.getId()) || (direction.getKey() != null && direction.getKey().equals(updatedDirection.getKey()))){
                direction.setDirection(updatedDirection.getDirection());
                direction.setDuration(updatedDirection.getDuration());
                direction.setCook(updatedDirection.isCook());
                recipeSaveDirectionAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Appends the picked ingredient to both parallel lists, so the next call to
     * getAvailableIngredients excludes it.
     */
    private void addIngredient(Intent intent){
        RecipeIngredientSaveModel selectedRecipeIngredient = (RecipeIngredientSaveModel)intent.getSerializableExtra(SELECTED_INGREDIENT);
        // Resolves the catalogue entry by id, so recipeIngredients gets the same instance that
        // allIngredients holds.
        IngredientPreviewModel ingredient = getIngredientById(selectedRecipeIngredient.getIngredientId());
        recipeIngredients.add(ingredient);
        selectedRecipeIngredients.add(selectedRecipeIngredient);
        recipeSaveIngredientAdapter.notifyDataSetChanged();
    }

    /**
     * Second load step. loadRecipe runs only when the catalogue call succeeds with data, because
     * the recipe's ingredients are resolved against allIngredients.
     */
    private void getAllIngredients(){
        ingredientViewModel.getAll().observe(this, new Observer<ApiResponse<List<IngredientPreviewModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<IngredientPreviewModel>> model) {
                if(model.isSuccessful() && model.isDataExist()){
                    allIngredients.clear();
                    allIngredients.addAll(model.getData());
                    loadRecipe();
                }
            }
        });

    }

    /**
     * Allows vertical drag only; the swipe flags are 0, so onSwiped never does anything.
     */
    private ItemTouchHelper ingredientItemTouchHelper(){
        return new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        final int fromPos = viewHolder.getAdapterPosition();
                        final int toPos = target.getAdapterPosition();
                        // Drag moves one slot at a time, so swapping adjacent items is the same as
                        // moving one. Only the displayed list is reordered, and order values are
                        // renumbered later in getUpdateModel.
                        Collections.swap(selectedRecipeIngredients, fromPos, toPos);
                        recipeSaveIngredientAdapter.notifyItemMoved(fromPos, toPos);
                        return false;
                    }
                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {}
                });
    }

    /**
     * Drag reordering for directions, working the same way as for ingredients.
     */
    private ItemTouchHelper directionItemTouchHelper(){
        return new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        final int fromPos = viewHolder.getAdapterPosition();
                        final int toPos = target.getAdapterPosition();
                        Collections.swap(recipeDirections, fromPos, toPos);
                        recipeSaveDirectionAdapter.notifyItemMoved(fromPos, toPos);
                        return false;
                    }
                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {}
                });
    }

    /**
     * Snapshots the form into a new model. As a side effect, it renumbers the order of both lists,
     * and it does this even when called only from hasAnyData. The two lists are passed by
     * reference, not copied.
     */
    private RecipeUpdateModel getUpdateModel(){
        String name = this.txtRecipeName.getText().toString();
        RecipeUpdateModel model = new RecipeUpdateModel();
        model.setName(name);
        // A language id of 0 is sent when no language is selected.
        int langId = this.selectedLanguage == null ? 0 : this.selectedLanguage.getId();

        updateOrderIngredients();
        updateOrderDirections();

        model.setId(recipePreviewModel.getId());
        model.setServings(servingCount);
        model.setServingType(servingType);
        model.setLanguage(langId);
        model.setFile(file);
        model.setImageChanged(imageChanged);
        model.setContentType(contentType);
        model.setIngredients(selectedRecipeIngredients);
        model.setDirections(recipeDirections);
        return model;
    }

    /**
     * Numbers the ingredients from 1 in their on-screen order. After three ingredients are dragged
     * into a new sequence, they get 1, 2 and 3 in that sequence, whatever orders were loaded from
     * the server.
     */
    private void updateOrderIngredients(){
        int ctr = 1;
        for(RecipeIngredientSaveModel ingredient : selectedRecipeIngredients){
            ingredient.setOrder(ctr++);
        }
    }

    /**
     * Numbers the directions in screen order, the same way as updateOrderIngredients.
     */
    private void updateOrderDirections(){
        int ctr = 1;
        for(RecipeDirectionSaveModel direction : recipeDirections){
            direction.setOrder(ctr++);
        }
    }

    /**
     * Sends the update only if validate passes. Errors are shown by validate, so this simply
     * returns on failure.
     */
    private void update(){
        RecipeUpdateModel recipe = getUpdateModel();
        if(!validate(recipe))
            return;
        recipeViewModel.update(recipe).observe(this , new Observer<ApiResponse>() {
            @Override
            public void onChanged(@Nullable ApiResponse model) {
                // On success, this shows the localized confirmation and closes the screen. On
                // failure, it only shows a toast, so the user can retry.
                if(model.isSuccessful()){
                    Locale locale = new Locale(FriseStore.LANG);
                    Resources res;
                    String text;
                    res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
                    text = res.getString(R.string.warn_sended_to_view);
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                    finish();
                }else{
                    Locale locale = new Locale(FriseStore.LANG);
                    Resources res;
                    String text;
                    res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
                    text = res.getString(R.string.warn_recipe_update_error);
                    Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Only the first failing check is reported, in this order: image removed without a
     * replacement, empty name, no ingredients, no directions.
     */
    private boolean validate(RecipeUpdateModel recipe){
        boolean valid = true;
        String errorText = "";

        if(recipe.isImageChanged() && recipe.getFile() == null){
            // The resource id is kept as a decimal string and parsed back to an int below before
            // lookup.
            errorText = R.string.error_image_empty + "";
            valid = false;
        }
        else if (StringUtils.isNullOrEmpty(recipe.getName())){
            errorText = R.string.error_recipe_name_empty + "";
            valid = false;
        }else if (selectedRecipeIngredients.size() == 0 ){
            errorText = R.string.error_ingredient_empty + "";
            valid = false;
        }else if (recipeDirections.size() == 0){
            errorText = R.string.error_direction_empty + "";
            valid = false;
        }

        // For example, with an empty name, two ingredients and one direction, the snackbar shows
        // error_recipe_name_empty in FriseStore.LANG and the method returns false.
        if(!valid) {
            Locale locale = new Locale(FriseStore.LANG);
            Resources res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
            Integer resId = Integer.parseInt(errorText);
            errorText = res.getString(resId);
            Snackbar.make(coorLayRecipeSave, errorText, Snackbar.LENGTH_LONG).show();
        }

        return valid;
    }

    /**
     * Sets the window's soft input mode to always hidden rather than dismissing the keyboard from
     * a specific view.
     */
    public void hideSoftKeyboard() {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Third and last load step. It expects the launching intent to carry a RecipePreviewModel
     * under "RECIPE_PREVIEW_MODEL".
     */
    private void loadRecipe(){
        Intent intent = getIntent();
        RecipePreviewModel model = (RecipePreviewModel) intent.getSerializableExtra("RECIPE_PREVIEW_MODEL");
        this.recipePreviewModel = model;
        recipeViewModel.get(model.getId()).observe(this, new Observer<ApiResponse<RecipeDetailModel>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<RecipeDetailModel> model) {
                if(model.isDataExist() && model.isDataExist()){
                    recipe = model.getData();
                    // Ingredients are filled first because they need the catalogue, then
                    // directions, then loadUI, which needs the language list. After that, the
                    // loading dialog opened in loadLanguages is closed.
                    updateIngredientList(recipe.getIngredients());
                    setUpdateDirections(recipe.getDirections());
                    loadUI(recipe);
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Fills the form from the loaded recipe and syncs servingCount and servingType so that an
     * unchanged form sends the same values back.
     */
    private void loadUI(RecipeDetailModel recipe){
        Picasso.with(this)
                .load(recipe.getImageUrl())
                .noPlaceholder()
                .centerCrop()
                .fit()
                .into(imgRecipe);
        LanguageModel language = getLanguage(recipe.getDefaultLangId());
        // If the recipe's language id is not in the list, the default chosen in loadLanguages
        // stays selected.
        if(language != null)
            this.selectedLanguage = language;
        this.txtRecipeName.setText(recipe.getName());
        if(selectedLanguage != null)
            this.txtLanguage.setText(selectedLanguage.getName());

        Locale locale;
        Resources res;
        String buffer = "";

        // Uses the same singular and plural rule as the serving picker: a count above 1 gets the
        // plural label, and an unknown type gets no label.
        if(RecipeDetailModel.SERVING == recipe.getServingType()){
            int resourceId = recipe.getServings() > 1 ? R.string.label_servings : R.string.label_serving;
            locale = new Locale(FriseStore.LANG);
            res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
            buffer = res.getString(resourceId);
        }else if(RecipeDetailModel.PIECE == recipe.getServingType()){
            int resourceId = recipe.getServings() > 1 ? R.string.label_pieces : R.string.label_piece;
            locale = new Locale(FriseStore.LANG);
            res = LocaleManager.getLocalizedResources(getApplicationContext(), locale);
            buffer = res.getString(resourceId);
        }

        String servingText = String.format("%d %s", recipe.getServings(), buffer);
        this.txtServing.setText(servingText);
        servingCount = recipe.getServings();
        servingType = recipe.getServingType();
    }

    /**
     * Searches the loaded languages in order and returns null when the id is absent or the list is
     * still empty.
     */
    private LanguageModel getLanguage(int id){
        for(LanguageModel lang : languages){
            if(lang.getId() == id){
                return lang;
            }
        }
        return null;
    }

    /**
     * First load step. It opens the loading dialog that is closed only at the end of loadRecipe.
     */
    private void loadLanguages(){
        showLoadingDialog();
        languageViewModel.getAll().observe(this, new Observer<ApiResponse<List<LanguageModel>>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<List<LanguageModel>> model) {
                if (model.isSuccessful() && model.isDataExist()) {
                    languages.clear();
                    languages.addAll(model.getData());
                    // The default is the language whose code equals FriseStore.LANG, if any. loadUI
                    // replaces it with the recipe's own default language when that id is in the
                    // list.
                    for(LanguageModel language : languages){
                        if(language.getLang().equals(FriseStore.LANG)){
                            selectedLanguage = language;
                            break;
                        }
                    }
                    if(selectedLanguage != null)
                        txtLanguage.setText(selectedLanguage.getName());
                    // The catalogue load starts only after the languages are in place.
                    getAllIngredients();
                }
            }
        });
    }

    /**
     * A dialog whose Exit button finishes the activity and whose cancel button keeps the user
     * editing.
     */
    protected void showDiscardChangesDialog(){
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

    private IWarningClickListener onUpdateDialogClickListener(){
        return new IWarningClickListener() {
            @Override
            public void onOk() {
                finish();
            }

            @Override
            public void onCancel() {}
        };
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving only when hasAnyData reports a change; otherwise the screen closes
        // directly.
        if(hasAnyData())
            showDiscardChangesDialog();
        else
            finish();

    }

    @Override
    public boolean onSupportNavigateUp() {
        if(hasAnyData())
            showDiscardChangesDialog();
        else
            finish();
        // Returning true marks the up navigation as handled, whether the dialog was shown or the
        // screen finished.
        return true;
    }

    /**
     * Compares only the name, the serving count, whether a new file was picked, and the sizes of
     * the two lists. A change of serving type or language, a reorder, or an edit that keeps the
     * counts the same returns false. For example, swapping two ingredients returns false.
     */
    private boolean hasAnyData(){
        RecipeUpdateModel model = getUpdateModel();
        if(!recipe.getName().equals(model.getName()))
            return true;
        if(recipe.getServings() != model.getServings())
            return true;
        if(model.getFile() != null)
            return true;
        if(model.getIngredients().size() != recipe.getIngredients().size())
            return true;
        if(model.getDirections().size() != recipe.getDirections().size())
            return true;
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The update menu item is shown only when hasAuthorizationModel returns true. Otherwise
        // the menu stays empty.
        if(!hasAuthorizationModel())
            return true;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_recipe_update, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Also passes the event to the superclass, which handles items other than the update item.
        if(item.getItemId() == R.id.menu_update)
            update();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filters the catalogue by membership in recipeIngredients. Since that list holds the same
     * instances, every chosen ingredient is dropped. For example, a catalogue of A, B and C with B
     * chosen yields A and C.
     */
    private List<IngredientPreviewModel> getAvailableIngredients(){
        List<IngredientPreviewModel> availables = new ArrayList<>();
        for(IngredientPreviewModel ingredient : this.allIngredients){
            boolean notAvailable = recipeIngredients.contains(ingredient);
            if(!notAvailable)
                availables.add(ingredient);
        }
        return availables;
    }

    /**
     * Converts each server ingredient into a save model. Units, image, catalogue id and name come
     * from the catalogue entry, and the amount, unit and order come from the recipe. Ingredients
     * whose id is not in the catalogue are skipped. Each kept one is appended to both parallel
     * lists.
     */
    private void updateIngredientList(List<RecipeIngredientModel> updateList){
        for(RecipeIngredientModel model : updateList){
            IngredientPreviewModel catalogueIngredient = getIngredient(model.getIngredientId());
            if(catalogueIngredient == null)
                continue;
            RecipeIngredientSaveModel ingredient = new RecipeIngredientSaveModel();
            ingredient.setId(model.getId());
            ingredient.setUnits(catalogueIngredient.getUnits());
            ingredient.setUnitName(model.getUnit());
            ingredient.setUnitId(model.getUnitId());
            ingredient.setAmount(model.getAmount());
            ingredient.setImageUrl(catalogueIngredient.getImageUrl());
            ingredient.setIngredientId(catalogueIngredient.getId());
            ingredient.setOrder(model.getOrder());
            ingredient.setName(catalogueIngredient.getName());

            selectedRecipeIngredients.add(ingredient);
            recipeIngredients.add(catalogueIngredient);
        }
        recipeSaveIngredientAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the server directions without setting a key, so these are matched later by their
     * server id.
     */
    private void setUpdateDirections(List<RecipeDirectionModel> list){
        for(RecipeDirectionModel direction : list){
            RecipeDirectionSaveModel directionModel = new RecipeDirectionSaveModel();
            directionModel.setId(direction.getId());
            directionModel.setCook(direction.isCook());
            directionModel.setDuration(direction.getDuration());
            directionModel.setOrder(direction.getOrder());
            directionModel.setDirection(direction.getDirection());
            recipeDirections.add(directionModel);
        }
        recipeSaveDirectionAdapter.notifyDataSetChanged();
    }

    /**
     * Linear search of the catalogue by id that returns the shared instance, or null if the id is
     * absent.
     */
    private IngredientPreviewModel getIngredient(int id){
        for(IngredientPreviewModel model : allIngredients){
            if(model.getId() == id)
                return model;
        }
        return null;
    }

    /**
     * Does the same lookup as getIngredient. addIngredient and the delete handler use this one.
     */
    private IngredientPreviewModel getIngredientById(int id){
        for(IngredientPreviewModel model : allIngredients){
            if(model.getId() == id)
                return model;
        }
        return null;
    }

    /**
     * Handles direction menu actions raised by the adapter.
     */
    private IRecipeSaveDirectionMenuListener directionItemMenuListener(){
        return new IRecipeSaveDirectionMenuListener() {
            @Override
            public void delete(RecipeDirectionSaveModel model) {
                for(RecipeDirectionSaveModel direction : recipeDirections){
                    // Uses the same match rule as updateDirection, and the && binds before ||. The
                    // loop breaks right after remove, so it never steps on after the list has
                    // changed.
                    if(direction.getId() != 0 && direction.getId() == model.getId() || direction.getKey() != null && direction.getKey().equals(model.getKey())){
                        recipeDirections.remove(direction);
                        recipeSaveDirectionAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void update(RecipeDirectionSaveModel model) {
                // Editing happens in a separate activity, and the result comes back through
                // onActivityResult as UPDATE_DIRECTION.
                Intent intent = new Intent(getApplicationContext(), RecipeDirectionUpdateActivity.class);
                intent.putExtra(DIRECTION_UPDATE_MODEL, model);
                startActivityForResult(intent, UPDATE_DIRECTION);
            }
        };
    }

    /**
     * Ingredient rows are matched by catalogue ingredient id, so the first row with that id is the
     * one affected.
     */
    private IRecipeSaveIngredientMenuListener ingredientItemMenuListener(){
        return new IRecipeSaveIngredientMenuListener() {
            @Override
            public void delete(RecipeIngredientSaveModel model) {
                for(RecipeIngredientSaveModel ingredient : selectedRecipeIngredients){
                    if(ingredient.getIngredientId() == model.getIngredientId()){
                        selectedRecipeIngredients.remove(ingredient);
                        // Also removes the catalogue instance from the parallel list so the
                        // ingredient shows up again in the picker.
                        recipeIngredients.remove(getIngredientById(model.getIngredientId()));
                        recipeSaveIngredientAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            // Copies the amount and unit into the existing row in place, leaving its order and
            // catalogue data unchanged.
            @Override
            public void update(RecipeIngredientSaveModel model) {
                for(RecipeIngredientSaveModel ingredient : selectedRecipeIngredients){
                    if(ingredient.getIngredientId() == model.getIngredientId()){
                        ingredient.setAmount(model.getAmount());
                        ingredient.setUnitId(model.getUnitId());
                        ingredient.setUnitName(model.getUnitName());
                        recipeSaveIngredientAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        };
    }
}
