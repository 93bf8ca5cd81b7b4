/*
 * Robolectric tests that drive the app's screens and check what ends up in the cart. One flow goes
 * from a recipe's detail screen to its ingredient picker, whose picks are sent to the cart. The
 * other goes from the profile tab to the shopping list, which shares and removes entries. Each
 * test stores a sign-in, then starts the app. The private helpers open screens, wait for their
 * rows and tap buttons inside a row. The cart is read back through api(...), so assertions cover
 * what was kept, not only what the screen shows.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import com.google.gson.JsonElement;
import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.lantaren.mobile.android.activity.CookingJobsTest.find;
import static com.lantaren.mobile.android.activity.CookingJobsTest.openRecipe;
import static com.lantaren.mobile.android.activity.CookingJobsTest.tapRow;
import static com.lantaren.mobile.android.activity.PantryJobsTest.assertNotLoaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A recipe's ingredients to the shopping list, and the shopping list itself. */
public class ShoppingJobsTest extends AppTestBase {

    @Test
    public void recipeToShoppingList() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        // Five rows: the recipe's five ingredients, none of which is in the cart yet.
        RecipeShoppingListActivity list = ingredients(detail, 5);
        add(list, "Tomato");
        add(list, "Garlic");
        // Each tap on a row's add button picks that row, and the button counts the picks; here
        // Tomato and Garlic give 2.
        assertEquals(View.VISIBLE, list.btnAddToShoppingList.getVisibility());
        assertEquals("Add 2 to shopping list", list.btnAddToShoppingList.getText().toString());
        click(list.btnAddToShoppingList);
        waitUntil("the screen to close", list::isFinishing);
        // The new entries follow the Lemon entry the account already had, in the order they were
        // picked.
        assertEquals("[Lemon, Tomato, Garlic]", cart());

        // What is in the cart now is left out.
        RecipeShoppingListActivity again = ingredients(detail, 3);
        // Pasta, Olive oil and Salt are left (5 minus 2), so the all-in-cart warning stays hidden.
        assertEquals(View.GONE, again.txtWarnAllInShoppingList.getVisibility());
        assertNotNull(find(again.rviewIngredient, "Pasta"));
    }

    @Test
    public void secondTapUnpicksAndAFullCartWarns() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        RecipeShoppingListActivity list = ingredients(detail, 5);
        add(list, "Salt");
        // The second tap on Salt takes the pick back. With nothing picked, the button is hidden
        // but keeps its space (INVISIBLE, not GONE).
        add(list, "Salt");
        assertEquals(View.INVISIBLE, list.btnAddToShoppingList.getVisibility());
        // Salt is unpicked again at this point, so one tap on each of the five leaves all five
        // picked.
        for (String name : new String[]{"Pasta", "Tomato", "Garlic", "Olive oil", "Salt"}) {
            add(list, name);
        }
        click(list.btnAddToShoppingList);
        waitUntil("the screen to close", list::isFinishing);

        // With all five in the cart the picker lists none. The warning is waited for rather than
        // asserted at once.
        RecipeShoppingListActivity full = ingredients(detail, 0);
        waitUntil("the all-in-cart warning", () -> full.txtWarnAllInShoppingList.getVisibility() == View.VISIBLE);
    }

    @Test
    public void shoppingList() {
        storeSignIn("ada@example.com", "ada12345");
        ShoppingListActivity list = openShoppingList();
        // GONE because the cart holds Lemon; openShoppingList returns only once that row shows.
        assertEquals(View.GONE, list.lblEmpty.getVisibility());

        list.toolbar.getMenu().performIdentifierAction(R.id.btn_share, 0);
        // The share action starts a chooser. Robolectric records started activities instead of
        // launching them, so the next one is read from the application's shadow.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is a tab-indented title, a dashed rule and one line per entry, here only
        // Lemon.
        assertEquals("\t\tShopping list\n-----------------------\nLemon\n", share.getStringExtra(Intent.EXTRA_TEXT));

        // Removing the only entry empties both the screen, which then shows its empty label, and
        // the cart read through the API.
        click(row(list.rviewShoppingList, "Lemon").findViewById(R.id.ibtnRemove));
        waitUntil("the empty list", () -> list.lblEmpty.getVisibility() == View.VISIBLE);
        assertEquals("[]", cart());
    }

    @Test
    public void failedRemoveKeepsTheEntry() throws Exception {
        storeSignIn("ada@example.com", "ada12345");
        ShoppingListActivity list = openShoppingList();
        // Meanwhile the entry goes from another device.
        api("DELETE", "shopping/cart/151", null);

        // The deletion above went straight through the API, so the screen still shows Lemon when
        // its remove button is tapped.
        click(row(list.rviewShoppingList, "Lemon").findViewById(R.id.ibtnRemove));
        waitUntil("the answer", CookingJobsTest.waited(1000));
        // After the failed remove, the row and the hidden empty label must stay as they were.
        assertNotNull(find(list.rviewShoppingList, "Lemon"));
        assertEquals(View.GONE, list.lblEmpty.getVisibility());
    }

    @Test
    public void recipeIngredientsAreOfferedWhenTheCartCannotLoad() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        // The picker must still list all five ingredients and count picks while the block runs.
        withServerDown(() -> {
            RecipeShoppingListActivity list = ingredients(detail, 5);
            add(list, "Tomato");
            assertEquals("Add 1 to shopping list", list.btnAddToShoppingList.getText().toString());
        });
    }

    @Test
    public void scrolledRowsShowTheirOwnPick() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        // A screen with room for one row, so that scrolling hands a row's holder to another ingredient.
        RuntimeEnvironment.setQualifiers("w320dp-h180dp");
        click(detail.btnShoppingCart);
        // The picker is opened here rather than with ingredients(), because with room for one row
        // the child count never reaches five.
        RecipeShoppingListActivity list = next(RecipeShoppingListActivity.class);
        waitUntil("the ingredients", () -> list.rviewIngredient.getAdapter().getItemCount() == 5);
        add(list, "Pasta");
        // Scroll down one row at a time, idling the main looper so each scroll lays out and
        // rebinds recycled rows.
        for (int position = 1; position < 5; position++) {
            list.rviewIngredient.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Back up from the last row. On every attached row the done icon may show only for Pasta,
        // so a reused holder must not keep the icon of the ingredient it showed before.
        for (int position = 4; position >= 0; position--) {
            list.rviewIngredient.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.rviewIngredient.getChildCount(); i++) {
                View row = list.rviewIngredient.getChildAt(i);
                boolean picked = find(row, "Pasta") != null;
                assertEquals(picked ? R.drawable.ic_done_24dp : R.drawable.ic_add_black_24dp, icon(row));
            }
        }
        // Unpick Pasta, then pick Salt at the far end. The count must be 1, not 2, and the Salt
        // row must show done.
        add(list, "Pasta");
        list.rviewIngredient.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        add(list, "Salt");
        assertEquals("Add 1 to shopping list", list.btnAddToShoppingList.getText().toString());
        assertEquals(R.drawable.ic_done_24dp, icon(row(list.rviewIngredient, "Salt")));
    }

    @Test
    public void shoppingListSaysWhenItCannotLoad() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        tapRow(navigation.getWindow().getDecorView(), "Shopping list");
        // next is called inside the block, so the shopping list screen is taken while
        // withServerDown runs.
        withServerDown(() -> assertNotLoaded(next(ShoppingListActivity.class)));
    }

    private static ShoppingListActivity openShoppingList() {
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        tapRow(navigation.getWindow().getDecorView(), "Shopping list");
        ShoppingListActivity list = next(ShoppingListActivity.class);
        // Waiting for the Lemon row ties this helper to an account whose cart holds Lemon, and it
        // means the cart has loaded.
        waitUntil("the cart", () -> find(list.rviewShoppingList, "Lemon") != null);
        return list;
    }

    private static RecipeShoppingListActivity ingredients(RecipeDetailActivity detail, int count) {
        click(detail.btnShoppingCart);
        RecipeShoppingListActivity list = next(RecipeShoppingListActivity.class);
        // Both counts must match. The adapter count shows the data arrived, and the child count
        // shows every row is laid out, which find and row need in order to reach any of them.
        waitUntil(count + " ingredients", () -> list.rviewIngredient.getAdapter().getItemCount() == count
                && list.rviewIngredient.getChildCount() == count);
        return list;
    }

    private static void add(RecipeShoppingListActivity list, String name) {
        // The same button picks a row and, tapped again, unpicks it.
        click(row(list.rviewIngredient, name).findViewById(R.id.ibtnAdd));
    }

    /** The drawable resource that the row's add button shows. */
    private static int icon(View row) {
        // Robolectric's drawable shadow gives the resource id the drawable was loaded from, which
        // is compared with R.drawable ids.
        return shadowOf(((ImageButton) row.findViewById(R.id.ibtnAdd)).getDrawable()).getCreatedFromResId();
    }

    private static View row(View list, String text) {
        // Climbs from the view holding the text up to the list's direct child, which is the whole
        // row. If find gives null, the loop throws NullPointerException.
        View row = find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String cart() {
        List<String> names = new ArrayList<>();
        // Keeps only each entry's ingredient name, in the order the API returns them.
        // List.toString formats the names as "[Lemon, Tomato]", or "[]" when empty.
        for (JsonElement item : api("shopping/cart").getAsJsonArray()) {
            names.add(item.getAsJsonObject().get("ingredient").getAsString());
        }
        return names.toString();
    }
}
