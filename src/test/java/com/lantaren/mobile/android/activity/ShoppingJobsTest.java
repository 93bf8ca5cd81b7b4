package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.view.View;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A recipe's ingredients to the shopping list, and the shopping list itself. */
public class ShoppingJobsTest extends AppTestBase {

    @Test
    public void recipeToShoppingList() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        RecipeShoppingListActivity list = ingredients(detail, 5);
        add(list, "Tomato");
        add(list, "Garlic");
        assertEquals(View.VISIBLE, list.btnAddToShoppingList.getVisibility());
        assertEquals("Add 2 to shopping list", list.btnAddToShoppingList.getText().toString());
        click(list.btnAddToShoppingList);
        waitUntil("the screen to close", list::isFinishing);
        assertEquals("[Lemon, Tomato, Garlic]", cart());

        // What is in the cart now is left out.
        RecipeShoppingListActivity again = ingredients(detail, 3);
        assertEquals(View.GONE, again.txtWarnAllInShoppingList.getVisibility());
        assertNotNull(find(again.rviewIngredient, "Pasta"));
    }

    @Test
    public void secondTapUnpicksAndAFullCartWarns() {
        storeSignIn("ada@example.com", "ada12345");
        RecipeDetailActivity detail = openRecipe(startApp(), "Tomato pasta");
        RecipeShoppingListActivity list = ingredients(detail, 5);
        add(list, "Salt");
        add(list, "Salt");
        assertEquals(View.INVISIBLE, list.btnAddToShoppingList.getVisibility());
        for (String name : new String[]{"Pasta", "Tomato", "Garlic", "Olive oil", "Salt"}) {
            add(list, name);
        }
        click(list.btnAddToShoppingList);
        waitUntil("the screen to close", list::isFinishing);

        RecipeShoppingListActivity full = ingredients(detail, 0);
        waitUntil("the all-in-cart warning", () -> full.txtWarnAllInShoppingList.getVisibility() == View.VISIBLE);
    }

    @Test
    public void shoppingList() {
        storeSignIn("ada@example.com", "ada12345");
        ShoppingListActivity list = openShoppingList();
        assertEquals(View.GONE, list.lblEmpty.getVisibility());

        list.toolbar.getMenu().performIdentifierAction(R.id.btn_share, 0);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("\t\tShopping list\n-----------------------\nLemon\n", share.getStringExtra(Intent.EXTRA_TEXT));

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

        click(row(list.rviewShoppingList, "Lemon").findViewById(R.id.ibtnRemove));
        waitUntil("the answer", CookingJobsTest.waited(1000));
        assertNotNull(find(list.rviewShoppingList, "Lemon"));
        assertEquals(View.GONE, list.lblEmpty.getVisibility());
    }

    private static ShoppingListActivity openShoppingList() {
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        tapRow(navigation.getWindow().getDecorView(), "Shopping list");
        ShoppingListActivity list = next(ShoppingListActivity.class);
        waitUntil("the cart", () -> find(list.rviewShoppingList, "Lemon") != null);
        return list;
    }

    private static RecipeShoppingListActivity ingredients(RecipeDetailActivity detail, int count) {
        click(detail.btnShoppingCart);
        RecipeShoppingListActivity list = next(RecipeShoppingListActivity.class);
        waitUntil(count + " ingredients", () -> list.rviewIngredient.getAdapter().getItemCount() == count
                && list.rviewIngredient.getChildCount() == count);
        return list;
    }

    private static void add(RecipeShoppingListActivity list, String name) {
        click(row(list.rviewIngredient, name).findViewById(R.id.ibtnAdd));
    }

    private static View row(View list, String text) {
        View row = find(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static String cart() {
        List<String> names = new ArrayList<>();
        for (JsonElement item : api("shopping/cart").getAsJsonArray()) {
            names.add(item.getAsJsonObject().get("ingredient").getAsString());
        }
        return names.toString();
    }
}
