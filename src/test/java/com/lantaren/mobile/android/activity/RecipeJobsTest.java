package com.lantaren.mobile.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupMenu;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.service.FriseStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: create a recipe, edit one's own recipe, my recipes. */
public class RecipeJobsTest extends AppTestBase {

    @Test
    public void createRecipe() throws Exception {
        RecipeSaveActivity save = openCreate();
        byte[] png = pickPicture(save);
        save.txtRecipeName.setText("Lemon rice");
        click(save.txtLanguage);
        DialogFragment language = dialog(save, R.string.warning);
        ((NumberPicker) language.getDialog().findViewById(R.id.npickerLanguage)).setValue(2);
        ok(language);
        assertEquals("Türkçe", save.txtLanguage.getText().toString());
        click(save.txtServing);
        DialogFragment serving = dialog(save, R.string.warning);
        ((NumberPicker) serving.getDialog().findViewById(R.id.npickerCount)).setValue(4);
        ok(serving);
        assertEquals("4 servings", save.txtServing.getText().toString());
        addIngredient(save, "ri", "Rice", "200");
        addIngredient(save, "lem", "Lemon", "1");
        addDirection(save, "Boil the rice", 15, true);
        addDirection(save, "Grate the lemon", 0, false);
        drag(save.rviewDirection, 1, 0);
        drag(save.rviewIngredient, 0, 1);

        shadowOf(save).clickMenuItem(R.id.menu_save);
        waitUntil("the save", save::isFinishing);
        assertEquals("Your recipe was sent for review", ShadowToast.getTextOfLatestToast());
        JsonObject recipe = newestOwnRecipe();
        assertEquals("Lemon rice", recipe.get("name").getAsString());
        assertEquals(3, recipe.get("defaultLangId").getAsInt());
        assertEquals(4, recipe.get("servings").getAsInt());
        assertEquals("[Lemon 1 piece, Rice 200 gram]", lines(recipe.getAsJsonArray("ingredients"), "name", "amountText", "unit"));
        assertEquals("[Grate the lemon 0 false, Boil the rice 15 true]", lines(recipe.getAsJsonArray("directions"), "direction", "duration", "cook"));
        assertArrayEquals(png, bytes(recipe.get("imageUrl").getAsString()));
    }

    // ---------------------------------------------------------------- helpers

    private static RecipeSaveActivity openCreate() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_create);
        RecipeSaveActivity save = next(RecipeSaveActivity.class);
        waitUntil("the languages", () -> save.txtLanguage.getText().length() > 0);
        return save;
    }

    /** Picks a picture: the gallery and the crop screen answer as the host would. */
    private static byte[] pickPicture(Activity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(activity.findViewById(R.id.imgRecipe));
        ShadowActivity shadow = shadowOf(activity);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Files.write(new File(output.getPath()).toPath(), png.toByteArray());
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
        return png.toByteArray();
    }

    private static void addIngredient(Activity recipe, String query, String name, String amount) {
        click(recipe.findViewById(R.id.btnAddIngredient));
        Intent started = shadowOf(recipe).getNextStartedActivityForResult().intent;
        RecipeIngredientSaveActivity select = Robolectric.buildActivity(RecipeIngredientSaveActivity.class, started).setup().get();
        SearchView search = (SearchView) select.toolbar.getMenu().findItem(R.id.menuSearch).getActionView();
        search.setQuery(query, false);
        click(row(select.rviewSearchResult, name));
        DialogFragment dialog = dialog(select, R.string.title_ingredients);
        ((android.widget.EditText) dialog.getDialog().findViewById(R.id.txtAmount)).setText(amount);
        ok(dialog);
        returnResult(recipe, started, select);
    }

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
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void returnResult(Activity parent, Intent started, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a row as ItemTouchHelper does: its callback's onMove with the two holders. */
    private static void drag(RecyclerView list, int from, int to) throws Exception {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onMove(list, holder(list, from), holder(list, to));
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        waitUntil("row " + position, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = holder(list, i).itemView;
            if (texts(view).contains(text)) return view;
        }
        throw new AssertionError(text + " not listed");
    }

    private static DialogFragment dialog(AppCompatActivity activity, int tag) {
        String name = activity.getString(tag);
        waitUntil("dialog " + name, () -> activity.getSupportFragmentManager().findFragmentByTag(name) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(name);
    }

    private static void ok(DialogFragment dialog) {
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonElement api(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("api.url") + "mobile/api/v1/" + path).openConnection();
        connection.setRequestProperty("authorization", FriseStore.TOKEN);
        if (connection.getResponseCode() != 200) return null;
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(reader);
        }
    }

    private static JsonObject newestOwnRecipe() throws Exception {
        int id = api("users/recipes?page=0").getAsJsonObject().getAsJsonArray("recipes").get(0).getAsJsonObject().get("id").getAsInt();
        return api("recipes/" + id).getAsJsonObject();
    }

    private static String lines(Iterable<JsonElement> lines, String... keys) {
        StringBuilder text = new StringBuilder("[");
        for (JsonElement line : lines) {
            if (text.length() > 1) text.append(", ");
            for (int i = 0; i < keys.length; i++) {
                text.append(i == 0 ? "" : " ").append(line.getAsJsonObject().get(keys[i]).getAsString());
            }
        }
        return text.append("]").toString();
    }

    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
