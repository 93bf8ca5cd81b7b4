/*
 * Robolectric tests create recipes, edit lines and whole recipes, and manage the user's own recipe
 * list (publish, unpublish, delete, paging), then check what the backend stored by reading its
 * JSON back through api, request and bytes. Screens started for a result are built by hand from
 * the intent the parent started, and their answer is passed back with returnResult, so the parent
 * goes on as if the child had returned. The gallery and crop steps are answered by pickPicture,
 * which writes the cropped PNG itself and returns its bytes so the upload can be compared byte for
 * byte. Helpers run the main looper between steps, since dialogs, list layout and network answers
 * all wait on it.
 */
package com.lantaren.mobile.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.service.FriseStore;
import com.soundcloud.android.crop.Crop;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create a recipe, edit one's own recipe, my recipes. */
public class RecipeJobsTest extends AppTestBase {

    @Test
    public void createRecipe() throws Exception {
        RecipeSaveActivity save = openCreate();
        // The returned PNG bytes are compared later with the image the backend stored.
        byte[] png = pickPicture(save);
        save.txtRecipeName.setText("Lemon rice");
        click(save.txtLanguage);
        DialogFragment language = dialog(save, R.string.warning);
        assertEquals("Select language", shadowOf((AlertDialog) language.getDialog()).getTitle());
        ((NumberPicker) language.getDialog().findViewById(R.id.npickerLanguage)).setValue(2);
        ok(language);
        assertEquals("Türkçe", save.txtLanguage.getText().toString());
        click(save.txtServing);
        DialogFragment serving = dialog(save, R.string.warning);
        ((NumberPicker) serving.getDialog().findViewById(R.id.npickerCount)).setValue(4);
        ok(serving);
        assertEquals("4 servings", save.txtServing.getText().toString());
        // The query narrows the search list before the row named Rice is picked.
        addIngredient(save, "ri", "Rice", "200");
        addIngredient(save, "lem", "Lemon", "1");
        addDirection(save, "Boil the rice", 15, true);
        // A step of 0 minutes that is not cooking is saved as "0 false".
        addDirection(save, "Grate the lemon", 0, false);
        // The drags swap each list: Grate the lemon moves above Boil the rice, and Lemon moves
        // above Rice, which gives the expected orders below.
        drag(save.rviewDirection, 1, 0);
        drag(save.rviewIngredient, 0, 1);

        clickMenu(save, R.id.menu_save);
        waitUntil("the save", save::isFinishing);
        assertEquals("Your recipe was sent for review", ShadowToast.getTextOfLatestToast());
        // The new recipe is read back by the id first listed in page 0 of the user's own recipes.
        JsonObject recipe = recipe(newestOwnRecipeId());
        assertEquals("Lemon rice", recipe.get("name").getAsString());
        assertEquals(3, recipe.get("defaultLangId").getAsInt());
        assertEquals(4, recipe.get("servings").getAsInt());
        // Each line joins name, amountText and unit; Lemon was given no unit, so "piece" comes
        // from the unit the dialog selects first for it.
        assertEquals("[Lemon 1 piece, Rice 200 gram]", lines(recipe, "ingredients", "name", "amountText", "unit"));
        assertEquals("[Grate the lemon 0 false, Boil the rice 15 true]", lines(recipe, "directions", "direction", "duration", "cook"));
        // The stored image equals the cropped PNG byte for byte, so the crop output is uploaded
        // unchanged.
        assertArrayEquals(png, bytes(recipe.get("imageUrl").getAsString()));
    }

    @Test
    public void guestGetsTheSignInWarningForCreate() {
        ContinueActivity start = (ContinueActivity) startApp();
        // Skipping sign-in makes the user a guest.
        click(start.btnSkip);
        NavigationActivity navigation = next(NavigationActivity.class);
        navigation.navigation.setSelectedItemId(R.id.navigation_create);
        DialogFragment warning = dialog(navigation, R.string.warning);
        assertTrue(texts(warning.getDialog().getWindow().getDecorView()).contains("You need to sign in for this."));
        // Besides the warning, no screen was started for the guest.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rowMenusEditAndDeleteLines() throws Exception {
        RecipeSaveActivity save = openCreate();
        pickPicture(save);
        save.txtRecipeName.setText("Rice bowl");
        addIngredient(save, "ri", "Rice", "200");
        addIngredient(save, "egg", "Egg", "2");
        addDirection(save, "Boil the rice", 15, true);
        addDirection(save, "Fry the egg", 5, true);

        choose(menu(holder(save.rviewIngredient, 0).itemView), R.id.menu_edit);
        DialogFragment edit = dialog(save, R.string.title_ingredients);
        EditText amount = edit.getDialog().findViewById(R.id.txtAmount);
        Spinner unit = edit.getDialog().findViewById(R.id.spnUnit);
        // The edit dialog opens with the row's saved amount and unit.
        assertEquals("200 gram", amount.getText() + " " + unit.getSelectedItem());
        amount.setText(".");
        ok(edit);
        // "." is refused and the dialog stays open with the error.
        assertEquals("Not a valid number", String.valueOf(((TextInputLayout) edit.getDialog().findViewById(R.id.txtlAmount)).getError()));
        // "1,5" is accepted with a comma as decimal point and listed as 1.5.
        amount.setText("1,5");
        // Spinner position 1 is the cup unit, as the row check below shows.
        unit.setSelection(1);
        ok(edit);
        // Row 1 is Egg, so only Rice is left.
        choose(menu(holder(save.rviewIngredient, 1).itemView), R.id.menu_delete);
        assertEquals("[Rice, 1.5, cup]", rows(save.rviewIngredient));

        choose(menu(holder(save.rviewDirection, 0).itemView), R.id.menu_edit);
        Intent started = shadowOf(save).getNextStartedActivityForResult().intent;
        // The direction edit screen is built from the intent the parent started, so it gets the
        // row's text, duration and cook flag as extras.
        RecipeDirectionUpdateActivity update = Robolectric.buildActivity(RecipeDirectionUpdateActivity.class, started).setup().get();
        assertEquals("[Boil the rice, 15 min, true]", "[" + update.txtDirection.getText() + ", " + update.txtDuration.getText() + ", " + update.chkCooking.isChecked() + "]");
        update.txtDirection.setText("Steam the rice");
        update.chkCooking.setChecked(false);
        click(update.btnAdd);
        returnResult(save, started, update);
        // Row 1 is Fry the egg, leaving the edited step alone.
        choose(menu(holder(save.rviewDirection, 1).itemView), R.id.menu_delete);

        // a deleted ingredient is offered again, one in the recipe is not
        click(save.findViewById(R.id.btnAddIngredient));
        Intent add = shadowOf(save).getNextStartedActivityForResult().intent;
        RecipeIngredientSaveActivity select = Robolectric.buildActivity(RecipeIngredientSaveActivity.class, add).setup().get();
        // With an empty query the catalogue lists 22 ingredients (see addScreensCheckTheirInput);
        // Rice is in the recipe and left out, and the deleted Egg is listed again, so 21.
        assertEquals(21, select.rviewSearchResult.getAdapter().getItemCount());
        // row throws if Egg is missing; the add screen is left unfinished, so nothing is added to
        // the recipe.
        row(select.rviewSearchResult, "Egg");

        clickMenu(save, R.id.menu_save);
        waitUntil("the save", save::isFinishing);
        JsonObject recipe = recipe(newestOwnRecipeId());
        assertEquals("[Rice 1.5 cup]", lines(recipe, "ingredients", "name", "amountText", "unit"));
        // The edited step keeps its 15 minutes but is no longer cooking.
        assertEquals("[Steam the rice 15 false]", lines(recipe, "directions", "direction", "duration", "cook"));
    }

    @Test
    public void saveChecksTheInputAndLeavingAsks() throws Exception {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        RecipeSaveActivity empty = openCreate(navigation);
        // A create screen with no input closes on Back without asking.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        RecipeSaveActivity save = openCreate(navigation);
        // The checks run in a fixed order, image, then name, then ingredient, then direction, and
        // each input supplied moves the error on to the next check.
        assertSaveError(save, "Select a recipe image");
        pickPicture(save);
        assertSaveError(save, "Enter a recipe name");
        save.txtRecipeName.setText("Plain rice");
        assertSaveError(save, "Add at least one ingredient");
        addIngredient(save, "ri", "Rice", "100");
        assertSaveError(save, "Add at least one direction");
        // The newest own recipe is still 7, so none of the refused saves reached the backend.
        assertEquals(7, newestOwnRecipeId());

        save.onBackPressed();
        DialogFragment warning = dialog(save, R.string.warning);
        assertTrue(texts(warning.getDialog().getWindow().getDecorView()).contains("Your changes will be lost."));
        // Back with changes only shows the warning; the screen closes once it is confirmed.
        assertFalse(save.isFinishing());
        ok(warning);
        assertTrue(save.isFinishing());
    }

    @Test
    public void addScreensCheckTheirInput() throws Exception {
        // Salt's unit list is emptied in the served data, so the add dialog has no unit to give
        // it.
        serveData("\"name\": \"Salt\", \"menuId\": 5, \"unitIds\": [5, 1]", "\"name\": \"Salt\", \"menuId\": 5, \"unitIds\": []");
        RecipeSaveActivity save = openCreate();
        click(save.findViewById(R.id.btnAddIngredient));
        RecipeIngredientSaveActivity select = Robolectric.buildActivity(RecipeIngredientSaveActivity.class,
                shadowOf(save).getNextStartedActivityForResult().intent).setup().get();
        SearchView search = (SearchView) select.toolbar.getMenu().findItem(R.id.menuSearch).getActionView();
        search.setQuery("to", false);
        assertEquals("[Tomato, Potato]", rows(select.rviewSearchResult));
        // The one-letter query "t" lists the same two rows as "to".
        search.setQuery("t", false);
        assertEquals("[Tomato, Potato]", rows(select.rviewSearchResult));
        search.setQuery("", false);
        // Clearing the query lists all 22 ingredients again.
        assertEquals(22, select.rviewSearchResult.getAdapter().getItemCount());
        click(row(select.rviewSearchResult, "Tomato"));
        DialogFragment dialog = dialog(select, R.string.title_ingredients);
        EditText amount = dialog.getDialog().findViewById(R.id.txtAmount);
        TextInputLayout amountLayout = dialog.getDialog().findViewById(R.id.txtlAmount);
        // Each input is tried in turn with its expected error: empty, four digits, negative and
        // two strings that are no number.
        for (String[] input : new String[][]{{"", "Cannot be empty"}, {"1000", "Too many digits"}, {"-1", "Cannot be negative"}, {".", "Not a valid number"}, {"-", "Not a valid number"}}) {
            amount.setText(input[0]);
            ok(dialog);
            assertEquals(input[1], String.valueOf(amountLayout.getError()));
        }
        // No invalid amount closed the add screen.
        assertFalse(select.isFinishing());
        // an ingredient without units can't be added
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        search.setQuery("sa", false);
        click(row(select.rviewSearchResult, "Salt"));
        DialogFragment salt = dialog(select, R.string.title_ingredients);
        ((EditText) salt.getDialog().findViewById(R.id.txtAmount)).setText("1");
        ok(salt);
        // Salt has no unit, so OK leaves its dialog open and the screen does not finish.
        assertTrue(salt.getDialog().isShowing());
        assertFalse(select.isFinishing());

        click(save.findViewById(R.id.btnAddDirection));
        RecipeDirectionSaveActivity direction = Robolectric.buildActivity(RecipeDirectionSaveActivity.class,
                shadowOf(save).getNextStartedActivityForResult().intent).setup().get();
        click(direction.btnAdd);
        // An empty step is refused with the error, and the screen stays open.
        assertEquals("Cannot be empty", String.valueOf(direction.txtlDirection.getError()));
        assertFalse(direction.isFinishing());
    }

    @Test
    public void editMyRecipe() throws Exception {
        UserRecipeActivity recipes = openMyRecipes();
        choose(menu(row(recipes.recyclerView, "Lemon yogurt cake")), R.id.menu_edit);
        RecipeUpdateActivity update = next(RecipeUpdateActivity.class);
        // The name field fills only when the recipe has loaded, so its length marks the end of
        // loading.
        waitUntil("the recipe", () -> update.txtRecipeName.getText().length() > 0);
        assertEquals("[Lemon yogurt cake, English, 8 pieces]", "[" + update.txtRecipeName.getText() + ", " + update.txtLanguage.getText() + ", " + update.txtServing.getText() + "]");
        JsonElement image = recipe(7).get("imageUrl");
        int ingredients = update.rviewIngredient.getAdapter().getItemCount();
        // The screen lists as many ingredients and directions as the backend holds for recipe 7.
        assertEquals(recipe(7).getAsJsonArray("ingredients").size(), ingredients);
        assertEquals(recipe(7).getAsJsonArray("directions").size(), update.rviewDirection.getAdapter().getItemCount());

        update.txtRecipeName.setText("Lemon cake");
        drag(update.rviewDirection, 0, 1);
        // The expected order is taken from the backend before the update: the stored first and
        // second steps, swapped as the drag just did.
        String directions = reversed(lines(recipe(7), "directions", "direction"));
        clickMenu(update, R.id.menu_update);
        waitUntil("the update", update::isFinishing);
        assertEquals("Your recipe was sent for review", ShadowToast.getTextOfLatestToast());
        JsonObject recipe = recipe(7);
        assertEquals("Lemon cake", recipe.get("name").getAsString());
        assertEquals(directions, lines(recipe, "directions", "direction"));
        // Ingredients and the stored image are unchanged when only the name and step order are
        // edited.
        assertEquals(ingredients, recipe.getAsJsonArray("ingredients").size());
        assertEquals(image, recipe.get("imageUrl"));
        // Editing a recipe changes its status as read from the own-recipe list.
        assertEquals(9, status(7));
    }

    @Test
    public void editSendsANewPictureAndRefusesARemovedOne() throws Exception {
        UserRecipeActivity recipes = openMyRecipes();
        choose(menu(row(recipes.recyclerView, "Tomato pasta")), R.id.menu_edit);
        RecipeUpdateActivity update = next(RecipeUpdateActivity.class);
        waitUntil("the recipe", () -> update.txtRecipeName.getText().length() > 0);
        // before Android 6.0 the permission is granted at install time: the tap opens the gallery
        // (a request instead would come back granted and ask again, without end)
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only around the tap and restored in finally, so later code and tests
        // see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            update.imgRecipe.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity.IntentForResult pick = shadowOf(update).getNextStartedActivityForResult();
        // A missing intent maps to 0, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals(Crop.REQUEST_PICK, pick == null ? 0 : pick.requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap goes through the normal permission path with the permission granted.
        pickPicture(update);
        click(update.imgRecipe);
        choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.menu_remove_picture);
        // After the picture is removed, saving is refused with the image error again.
        assertSaveError(update, "Select a recipe image");
        update.txtRecipeName.setText("");
        byte[] png = pickPicture(update);
        // With a new picture but an empty name, the name check is next.
        assertSaveError(update, "Enter a recipe name");
        update.txtRecipeName.setText("Tomato spaghetti");
        clickMenu(update, R.id.menu_update);
        waitUntil("the update", update::isFinishing);
        // The stored image is now the new PNG and the name the changed one.
        assertArrayEquals(png, bytes(recipe(1).get("imageUrl").getAsString()));
        assertEquals("Tomato spaghetti", recipe(1).get("name").getAsString());
    }

    @Test
    public void myRecipesPublishUnpublishAndDelete() throws Exception {
        UserRecipeActivity recipes = openMyRecipes();
        // Each row contributes its name and then its status label, so the list reads as name,
        // status pairs.
        assertEquals("[Lemon yogurt cake, Publishable, Chicken and rice, Pending, Tomato pasta, Live]", rows(recipes.recyclerView));
        PopupMenu pending = menu(row(recipes.recyclerView, "Chicken and rice"));
        // A pending recipe offers neither publish nor unpublish.
        assertFalse(pending.getMenu().findItem(R.id.menu_publish).isVisible() || pending.getMenu().findItem(R.id.menu_unpublish).isVisible());

        PopupMenu publishable = menu(row(recipes.recyclerView, "Lemon yogurt cake"));
        assertFalse(publishable.getMenu().findItem(R.id.menu_unpublish).isVisible());
        choose(publishable, R.id.menu_publish);
        // Publishing moves the recipe to Live on the list and sets its stored status to 1.
        waitUntil("the publish", () -> rows(recipes.recyclerView).startsWith("[Lemon yogurt cake, Live"));
        assertEquals(1, status(7));

        PopupMenu live = menu(row(recipes.recyclerView, "Tomato pasta"));
        assertFalse(live.getMenu().findItem(R.id.menu_publish).isVisible());
        choose(live, R.id.menu_unpublish);
        // Unpublishing moves Tomato pasta to Publishable and sets its stored status to 10.
        waitUntil("the unpublish", () -> rows(recipes.recyclerView).endsWith("Tomato pasta, Publishable]"));
        assertEquals(10, status(1));

        choose(menu(row(recipes.recyclerView, "Chicken and rice")), R.id.menu_delete);
        DialogFragment delete = dialog(recipes, R.string.delete);
        ok(delete);
        waitUntil("the delete", () -> recipes.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("[Lemon yogurt cake, Live, Tomato pasta, Publishable]", rows(recipes.recyclerView));
        // Recipe 6 is gone from the backend: reading it answers 404.
        assertEquals(404, request("GET", "mobile/api/v1/recipes/6", FriseStore.TOKEN, null).getResponseCode());
    }

    @Test
    public void myRecipesLoadTheNextPageAtTheEnd() throws Exception {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        // The 13 posted dishes plus the user's 3 recipes make 16, one more than the 15 shown below
        // as the first page.
        for (int i = 1; i <= 13; i++) {
            post("{\"name\":\"Dish " + i + "\",\"servings\":1,\"servingType\":1,\"ingredients\":[],\"directions\":[]}");
        }
        UserRecipeActivity recipes = openMyRecipes(navigation);
        assertEquals(15, recipes.recyclerView.getAdapter().getItemCount());
        RecyclerView list = recipes.recyclerView;
        // a page that fails once is asked for again at the next scroll to the end
        String token = FriseStore.TOKEN;
        // The wrong token makes the next page request fail.
        FriseStore.TOKEN = "expired";
        waitUntil("a page request", () -> {
            list.scrollBy(0, 500);
            // The screen's private loading flag is read by reflection; true means the page request
            // has been sent.
            return ReflectionHelpers.<Boolean>getField(recipes, "loading");
        });
        // The flag drops back once the failed answer has arrived, and the real token is put back
        // only then.
        waitUntil("the failed page", () -> !ReflectionHelpers.<Boolean>getField(recipes, "loading"));
        FriseStore.TOKEN = token;
        assertEquals(15, list.getAdapter().getItemCount());
        // Scrolling back up lets the next scroll down reach the end again, which is what asks for
        // the page once more.
        list.scrollBy(0, -500);
        waitUntil("the next page", () -> {
            list.scrollBy(0, 500);
            return list.getAdapter().getItemCount() == 16;
        });
        // Tomato pasta, the oldest of the 16, is row 15 and only comes on the second page.
        assertTrue(texts(holder(list, 15).itemView).contains("Tomato pasta"));
    }

    @Test
    public void ingredientEditKeepsAnAmountOfTwoDecimals() throws Exception {
        RecipeSaveActivity save = openCreate();
        pickPicture(save);
        save.txtRecipeName.setText("Rice");
        addIngredient(save, "ri", "Rice", "1.25");
        addDirection(save, "Boil the rice", 15, true);
        choose(menu(holder(save.rviewIngredient, 0).itemView), R.id.menu_edit);
        DialogFragment edit = dialog(save, R.string.title_ingredients);
        ((Spinner) edit.getDialog().findViewById(R.id.spnUnit)).setSelection(1);
        ok(edit);
        clickMenu(save, R.id.menu_save);
        waitUntil("the save", save::isFinishing);
        // Changing only the unit keeps the amount as 1.25, not rounded.
        assertEquals("[Rice 1.25 cup]", lines(recipe(newestOwnRecipeId()), "ingredients", "name", "amountText", "unit"));
    }

    @Test
    public void dialogsCloseWhenTheirScreenIsRecreated() {
        storeSignIn("ada@example.com", "ada12345");
        startApp();
        ActivityController<RecipeSaveActivity> controller = Robolectric.buildActivity(RecipeSaveActivity.class);
        RecipeSaveActivity save = show(controller);
        // The ingredient catalogue must have arrived before an ingredient can be added.
        waitUntil("the ingredients", () -> !ReflectionHelpers.<List<?>>getField(save, "allIngredients").isEmpty());
        addIngredient(save, "ri", "Rice", "200");
        choose(menu(holder(save.rviewIngredient, 0).itemView), R.id.menu_edit);
        dialog(save, R.string.title_ingredients);
        // recreate rebuilds the screen as the system would, and the ingredient dialog must be gone
        // afterwards.
        assertNoDialog(controller.recreate().get(), R.string.title_ingredients);
        // The recreated screen loads its languages again before its language field can be clicked.
        waitUntil("the languages", () -> controller.get().txtLanguage.getText().length() > 0);
        click(controller.get().txtLanguage);
        dialog(controller.get(), R.string.warning);
        assertNoDialog(controller.recreate().get(), R.string.warning);

        waitUntil("the ingredients", () -> !ReflectionHelpers.<List<?>>getField(controller.get(), "allIngredients").isEmpty());
        click(controller.get().findViewById(R.id.btnAddIngredient));
        ActivityController<RecipeIngredientSaveActivity> select = Robolectric.buildActivity(RecipeIngredientSaveActivity.class,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent).setup();
        click(row(select.get().rviewSearchResult, "Tomato"));
        dialog(select.get(), R.string.title_ingredients);
        // The add screen, recreated, also closes its open amount dialog.
        assertNoDialog(select.recreate().get(), R.string.title_ingredients);
    }

    @Test
    public void recipeLanguagesWithoutTheAppLanguage() throws Exception {
        // The user's language is changed from en to fr in the served data.
        serveData("\"fullName\": \"Ada Baker\", \"lang\": \"en\"", "\"fullName\": \"Ada Baker\", \"lang\": \"fr\"");
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_create);
        RecipeSaveActivity save = next(RecipeSaveActivity.class);
        waitUntil("the languages", () -> !ReflectionHelpers.<List<?>>getField(save, "languages").isEmpty());
        // No language is preselected, since the list holds none for the user's language.
        assertEquals("", save.txtLanguage.getText().toString());
        click(save.txtLanguage);
        DialogFragment language = dialog(save, R.string.warning);
        ((NumberPicker) language.getDialog().findViewById(R.id.npickerLanguage)).setValue(1);
        ok(language);
        // Picker value 1 is shown as Deutsch.
        assertEquals("Deutsch", save.txtLanguage.getText().toString());

        UserRecipeActivity recipes = openMyRecipes(navigation);
        choose(menu(row(recipes.recyclerView, "Lemon yogurt cake")), R.id.menu_edit);
        RecipeUpdateActivity update = next(RecipeUpdateActivity.class);
        waitUntil("the recipe", () -> update.txtRecipeName.getText().length() > 0);
        // An existing recipe still shows its own language, English.
        assertEquals("English", update.txtLanguage.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private static UserRecipeActivity openMyRecipes() {
        storeSignIn("ada@example.com", "ada12345");
        // Signs Ada in and starts the app first.
        return openMyRecipes((NavigationActivity) startApp());
    }

    /**
     * Opens the profile tab, clicks its first tile, which starts UserRecipeActivity, and waits
     * until the list has rows.
     */
    private static UserRecipeActivity openMyRecipes(NavigationActivity navigation) {
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        click(holder(navigation.findViewById(R.id.rviewProfile), 0).itemView);
        UserRecipeActivity recipes = next(UserRecipeActivity.class);
        waitUntil("my recipes", () -> recipes.recyclerView.getAdapter().getItemCount() > 0);
        // Waits until row 0 is laid out, so callers can click rows at once.
        holder(recipes.recyclerView, 0);
        return recipes;
    }

    /**
     * Clicks the row's menu button and returns the popup it opened.
     */
    private static PopupMenu menu(View row) {
        click(row.findViewById(R.id.ibtnMenu));
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu menu, int item) {
        // Calling the listener directly would not honour visibility, so the item is first checked
        // to be visible.
        assertTrue(menu.getMenu().findItem(item).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the item of the screen's toolbar menu, which holds it only when it was inflated. */
    private static void clickMenu(Activity activity, int item) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The item must be present; performIdentifierAction on a missing id would do nothing and
        // the test would wait for nothing.
        assertNotNull(menu.findItem(item));
        menu.performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The save or update menu item shows the message and sends nothing. */
    private static void assertSaveError(AppCompatActivity activity, String message) {
        // Save and update screens share the layout, so only the menu id differs.
        clickMenu(activity, activity instanceof RecipeSaveActivity ? R.id.menu_save : R.id.menu_update);
        // The message is found among the texts under the layout's coordinator view.
        waitUntil(message, () -> texts(activity.findViewById(R.id.coorLayRecipeSave)).contains(message));
        assertFalse(activity.isFinishing());
    }

    private static RecipeSaveActivity openCreate() {
        storeSignIn("ada@example.com", "ada12345");
        return openCreate((NavigationActivity) startApp());
    }

    private static RecipeSaveActivity openCreate(NavigationActivity navigation) {
        navigation.navigation.setSelectedItemId(R.id.navigation_create);
        RecipeSaveActivity save = next(RecipeSaveActivity.class);
        // The language field fills when the languages have loaded.
        waitUntil("the languages", () -> save.txtLanguage.getText().length() > 0);
        // The ingredient catalogue arrives apart, and the add screen gets what has arrived.
        waitUntil("the ingredients", () -> !ReflectionHelpers.<List<?>>getField(save, "allIngredients").isEmpty());
        return save;
    }

    /** Picks a picture: the gallery and the crop screen answer as the host would. */
    private static byte[] pickPicture(Activity activity) throws Exception {
        // Granting the permission first makes the tap start the gallery pick instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.imgRecipe));
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The pick is answered with a content Uri before the crop intent exists, since the crop
        // screen is started from that result.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8x6 PNG is written to the crop's output path, and its bytes are returned for later
        // comparison.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Files.write(new File(output.getPath()).toPath(), png.toByteArray());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        return png.toByteArray();
    }

    /**
     * Adds one ingredient through the add screen: search by query, pick the row by name, enter the
     * amount, confirm, then pass the screen's result back to the recipe screen.
     */
    private static void addIngredient(Activity recipe, String query, String name, String amount) {
        click(recipe.findViewById(R.id.btnAddIngredient));
        Intent started = shadowOf(recipe).getNextStartedActivityForResult().intent;
        RecipeIngredientSaveActivity select = Robolectric.buildActivity(RecipeIngredientSaveActivity.class, started).setup().get();
        SearchView search = (SearchView) select.toolbar.getMenu().findItem(R.id.menuSearch).getActionView();
        search.setQuery(query, false);
        click(row(select.rviewSearchResult, name));
        DialogFragment dialog = dialog(select, R.string.title_ingredients);
        ((EditText) dialog.getDialog().findViewById(R.id.txtAmount)).setText(amount);
        ok(dialog);
        returnResult(recipe, started, select);
    }

    /**
     * Adds one step through the direction screen: text, cook flag, minutes from the time picker,
     * then Add, and passes the result back.
     */
    private static void addDirection(Activity recipe, String text, int minutes, boolean cook) {
        click(recipe.findViewById(R.id.btnAddDirection));
        Intent started = shadowOf(recipe).getNextStartedActivityForResult().intent;
        RecipeDirectionSaveActivity direction = Robolectric.buildActivity(RecipeDirectionSaveActivity.class, started).setup().get();
        direction.txtDirection.setText(text);
        direction.chkCooking.setChecked(cook);
        click(direction.txtDuration);
        DialogFragment time = dialog(direction, R.string.warning);
        ((NumberPicker) time.getDialog().findViewById(R.id.nPickerMinute)).setValue(minutes);
        ok(time);
        click(direction.btnAdd);
        returnResult(recipe, started, direction);
    }

    /** Clicks as a user does; ButterKnife's debouncing needs the looper between two clicks. */

    private static void returnResult(Activity parent, Intent started, Activity child) {
        // Only a finished child has set its final result, so the result is passed back only after
        // it finished.
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Running the looper lets the parent act on the result before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a row as ItemTouchHelper does: its callback's onMove with the two holders. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        // The list's first item decoration is taken as its ItemTouchHelper, whose private
        // mCallback is read by reflection.
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list, holder(list, from), holder(list, to));
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolling to the position and idling 20 ms per wait step lays out its row, so the
        // returned holder is not null.
        list.scrollToPosition(position);
        waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The texts of the list's shown rows, once it has laid out its latest data. */
    private static String rows(RecyclerView list) {
        // Idling 50 ms lets the list lay out its latest data before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return texts(list).toString();
    }

    private static View row(RecyclerView list, String text) {
        // Every position is brought into view through holder, so rows off screen are found too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = holder(list, i).itemView;
            if (texts(view).contains(text)) return view;
        }
        // Fails the test when no row holds the text.
        throw new AssertionError(text + " not listed");
    }

    private static DialogFragment dialog(AppCompatActivity activity, int tag) {
        // Dialogs are tagged with the text of a string resource, so the fragment is looked up by
        // that text once it has been added.
        String name = activity.getString(tag);
        waitUntil("dialog " + name, () -> activity.getSupportFragmentManager().findFragmentByTag(name) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(name);
    }

    /** The screen, recreated by the system, has closed the dialog that was open. */
    private static void assertNoDialog(AppCompatActivity activity, int tag) {
        // Running the looper lets fragment changes after the recreation finish before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(activity.getString(tag)));
    }

    private static void ok(DialogFragment dialog) {
        // Clicking the positive button and idling lets the dialog's checks or its result take
        // effect.
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int newestOwnRecipeId() throws Exception {
        // The first recipe of page 0 of the user's own recipes is taken as the newest.
        return api("users/recipes?page=0").getAsJsonObject().getAsJsonArray("recipes").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static int status(int id) throws Exception {
        // Looks through page 0 only; a recipe on a later page ends in the AssertionError.
        for (JsonElement recipe : api("users/recipes?page=0").getAsJsonObject().getAsJsonArray("recipes")) {
            if (recipe.getAsJsonObject().get("id").getAsInt() == id) return recipe.getAsJsonObject().get("status").getAsInt();
        }
        throw new AssertionError("no recipe " + id);
    }

    private static JsonObject recipe(int id) throws Exception {
        return api("recipes/" + id).getAsJsonObject();
    }

    /** Saves a recipe with a picture straight through the REST API, as the signed-in user. */
    private static void post(String json) throws Exception {
        // The request part holds the recipe JSON and the file part a one-byte PNG.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("request", json)
                .addFormDataPart("file", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})).build();
        // The token is sent as the authorization header as it is; the URL is built from the
        // api.url system property.
        Response response = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("api.url") + "mobile/api/v1/recipes")
                .header("authorization", FriseStore.TOKEN).post(body).build()).execute();
        // Any answer but 200 fails the test before the body is closed.
        assertEquals(200, response.code());
        response.close();
    }

    /**
     * Joins the chosen keys of each line with spaces and the lines with ", "; for example
     * ingredients with name, amountText and unit gives "[Lemon 1 piece, Rice 200 gram]".
     */
    private static String lines(JsonObject recipe, String list, String... keys) {
        StringBuilder text = new StringBuilder("[");
        for (JsonElement line : recipe.getAsJsonArray(list)) {
            // A separator is added only once something follows the opening "[".
            if (text.length() > 1) text.append(", ");
            for (int i = 0; i < keys.length; i++) {
                text.append(i == 0 ? "" : " ").append(line.getAsJsonObject().get(keys[i]).getAsString());
            }
        }
        return text.append("]").toString();
    }

    /**
     * Strips the brackets, splits on ", " and swaps the first two entries: "[a, b]" becomes "[b,
     * a]".
     */
    private static String reversed(String lines) {
        List<String> list = new ArrayList<>(Arrays.asList(lines.substring(1, lines.length() - 1).split(", ")));
        Collections.swap(list, 0, 1);
        return list.toString();
    }

    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reading stops when read returns 0 or less, which includes -1 at the end of the
            // stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
