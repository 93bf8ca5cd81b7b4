/*
 * Robolectric tests that drive a signed-in user's pantry screens through their views and check the
 * results against what the server holds. Each test opens the stock tab or the timeline, clicks
 * rows found by the text they show, follows every newly started screen with open or next, and
 * types into the latest alert dialog. The helpers read Robolectric state shared across a test: the
 * main looper, the latest dialog and the latest toast. So after each action they idle the looper
 * before reading them. Tests that add stock pause the detail screen before following the search
 * and resume it afterwards to see the new rows.
 */
package com.lantaren.mobile.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pantry jobs of a signed-in user: stock menus, a menu's stock, adding, searching, recipes from stock. */
public class PantryJobsTest extends AppTestBase {

    /** Signs Ada in and opens the stock tab. */
    private static NavigationActivity stockTab() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.findViewById(R.id.navigation_stock).performClick();
        // Idling the main looper runs the work the tab click queued, before the caller starts
        // looking for rows.
        shadowOf(Looper.getMainLooper()).idle();
        return navigation;
    }

    /** Follows the next started screen and keeps its controller, so that the test can come back to it. */
    private static <T extends Activity> ActivityController<T> open(Class<T> expected) {
        // A one-element array lets the lambda hand out the intent it fetched, because a lambda can
        // only capture effectively final locals.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow application's queue, so each
        // started screen is followed once; the condition is asked again while it yields null.
        waitUntil("a started screen", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Comparing component class names fails the test at once when a click started a different
        // screen than the one expected.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // The activity is built from the very intent that was started, so whatever extras the
        // click put in reach the new screen as in the app.
        ActivityController<T> controller = Robolectric.buildActivity(expected, started[0]);
        show(controller);
        return controller;
    }

    /** Ada's stock menu "Vegetables and fruit" (Tomato 6 pc, Onion 3 pc, Garlic 5 pc, Carrot 2 pc). */
    private static ActivityController<StockDetailActivity> vegetables() {
        NavigationActivity navigation = stockTab();
        row(navigation, R.id.rviewStockMenu, "Vegetables and fruit").performClick();
        ActivityController<StockDetailActivity> detail = open(StockDetailActivity.class);
        // Waiting for the Tomato row returns a screen whose list has loaded; the row itself is
        // discarded.
        row(detail.get(), R.id.rviewStock, "Tomato");
        return detail;
    }

    /** The row of the list that shows the text, once it shows. */
    private static View row(Activity activity, int list, String text) {
        final View[] found = new View[1];
        // The condition reruns find on every check, so a row that only appears after an
        // asynchronous load is still caught.
        waitUntil("a row with " + text, () -> (found[0] = find(activity.findViewById(list), text)) != null);
        return found[0];
    }

    /**
     * Only child views the RecyclerView currently has attached are searched, so a row not laid out
     * on screen is not found; this is why some tests scroll or use a tall screen. The first child
     * whose texts contain the text wins, and null means none.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static void waitForRows(Activity activity, int list, String... expected) {
        // Passes only when the list is shown and its texts equal the expected ones exactly and in
        // order, so an extra, missing or reordered row keeps it waiting; each row gives two texts,
        // such as "Tomato" then "6 pc".
        waitUntil("rows " + Arrays.toString(expected), () -> activity.findViewById(list).isShown()
                && texts(activity.findViewById(list)).equals(Arrays.asList(expected)));
    }

    private static AlertDialog dialog() {
        // Idling first lets a dialog queued by a click be created before the latest one is read;
        // the cast expects that dialog to be an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types the amount into the shown stock dialog and presses its positive button. */
    private static AlertDialog submit(String amount) {
        // Works on whichever alert dialog is latest, so it serves both the update dialog and the
        // add dialog of the search screens.
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.txtAmount)).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the click, idling lets a validation error be set or the dialog close before the
        // caller checks; the dialog is returned so callers can see whether it stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void search(SearchView searchView, String query) {
        // Passing false changes the query text without submitting it, so only filtering on text
        // change is exercised.
        searchView.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static SearchView searchView(Activity activity) {
        // The search view is the action view of the toolbar's menuSearch item, so the toolbar menu
        // must already be inflated when this is called.
        return (SearchView) toolbar(activity).getMenu().findItem(R.id.menuSearch).getActionView();
    }

    /** The user's stock as the server holds it (JSON of GET stocks). */
    private static String serverStocks() {
        // Tests match the returned JSON by substrings such as
        // "ingredient":"Tomato","amount":400.0, so those checks depend on the field order and
        // number format of the server's output.
        return api("GET", "stocks", null);
    }

    private static boolean deleteButtonShown(View row) {
        // Checking a row other than the pressed one, as with Garlic after a long press on Onion,
        // shows that delete mode applies to the whole list.
        return row.findViewById(R.id.ibtnDelete).getVisibility() == View.VISIBLE;
    }

    /** The screen just opened hides its loading dialog and says that its list could not be loaded. */
    static void assertNotLoaded(Activity screen) {
        // The latest dialog is taken before waiting, so the check is on the loading dialog of the
        // screen just opened and not on one shown later.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("the error", () -> screen.getString(R.string.error_is_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }

    // ---------------------------------------------------------------- job 1: stock menus

    @Test
    public void stockTabShowsMenusWithItemCounts() {
        NavigationActivity navigation = stockTab();
        // Counts read "0 ingredient" for zero and "N ingredients" for two or more; 4 + 0 + 3 + 0 +
        // 2 gives the nine stocks listed on the all-stock screen.
        waitForRows(navigation, R.id.rviewStockMenu, "Vegetables and fruit", "4 ingredients", "Dairy and eggs", "0 ingredient",
                "Pantry", "3 ingredients", "Meat and fish", "0 ingredient", "Spices", "2 ingredients");
    }

    // ---------------------------------------------------------------- job 2: a menu's stock

    @Test
    public void menuStockIsUpdatedAndDeleted() {
        StockDetailActivity detail = vegetables().get();
        waitForRows(detail, R.id.rviewStock, "Tomato", "6 pc", "Onion", "3 pc", "Garlic", "5 pc", "Carrot", "2 pc");
        // The warning about having no stock stays hidden while the list has rows.
        assertEquals(View.GONE, detail.lblWarnNoStockExist.getVisibility());

        // A tap opens the update dialog; a new amount and unit are saved.
        row(detail, R.id.rviewStock, "Tomato").performClick();
        AlertDialog update = dialog();
        ((Spinner) update.findViewById(R.id.spnUnit)).setSelection(1);
        // Spinner position 1, selected just above, is the unit shown as "g" for Tomato, so 6 pc
        // becomes 400 g.
        submit("400");
        waitForRows(detail, R.id.rviewStock, "Tomato", "400 g", "Onion", "3 pc", "Garlic", "5 pc", "Carrot", "2 pc");
        // The server JSON doubles as the failure message; the amount comes back as 400.0 while
        // amountText is "400 g".
        assertTrue(serverStocks(), serverStocks().contains("\"ingredient\":\"Tomato\",\"amount\":400.0,\"amountText\":\"400 g\""));

        // A long press turns on delete mode; a tap then asks and deletes.
        row(detail, R.id.rviewStock, "Onion").performLongClick();
        // Idling lets the delete mode started by the long press reach every row and the toolbar.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(deleteButtonShown(row(detail, R.id.rviewStock, "Garlic")));
        assertTrue(toolbar(detail).getMenu().findItem(R.id.menuCancel).isVisible());
        row(detail, R.id.rviewStock, "Onion").performClick();
        // In delete mode a tap opens a confirmation whose positive button reads the delete string,
        // rather than the update dialog.
        assertEquals(detail.getString(R.string.delete), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Onion's row disappears after the delete, and the server's stock no longer names it.
        waitForRows(detail, R.id.rviewStock, "Tomato", "400 g", "Garlic", "5 pc", "Carrot", "2 pc");
        assertFalse(serverStocks().contains("Onion"));
        // Delete mode outlives the reload, and menuCancel ends it.
        assertTrue(deleteButtonShown(row(detail, R.id.rviewStock, "Garlic")));
        // performIdentifierAction runs the menuCancel item as if the user had chosen it.
        toolbar(detail).getMenu().performIdentifierAction(R.id.menuCancel, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(deleteButtonShown(row(detail, R.id.rviewStock, "Garlic")));
        assertFalse(toolbar(detail).getMenu().findItem(R.id.menuCancel).isVisible());
        row(detail, R.id.rviewStock, "Garlic").performClick();
        // With delete mode off, the same tap opens the update dialog again, told apart by the
        // positive button's text.
        assertEquals(detail.getString(R.string.update), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void updateDialogRefusesEmptyNegativeAndOverLongAmounts() {
        StockDetailActivity detail = vegetables().get();
        row(detail, R.id.rviewStock, "Carrot").performClick();
        TextInputLayout amount = dialog().findViewById(R.id.txtlAmount);
        // The update dialog starts with the stock's current amount, 2 for Carrot.
        assertEquals("2", ((EditText) dialog().findViewById(R.id.txtAmount)).getText().toString());
        submit("");
        assertEquals(detail.getString(R.string.error_cannot_be_empty), amount.getError().toString());
        submit("-1");
        assertEquals(detail.getString(R.string.error_cannot_be_negative), amount.getError().toString());
        // "1000" is refused for having too many digits, while "400" in
        // menuStockIsUpdatedAndDeleted was saved.
        submit("1000");
        assertEquals(detail.getString(R.string.error_cannot_be_max_digit), amount.getError().toString());
        submit(".");
        assertEquals(detail.getString(R.string.error_not_valid_number), amount.getError().toString());
        // A second decimal mark makes the input invalid, as a lone "." does.
        submit("1.2,5");
        assertEquals(detail.getString(R.string.error_not_valid_number), amount.getError().toString());
        // Each of the five refused amounts set an error on the TextInputLayout and left the dialog
        // open.
        assertTrue(dialog().isShowing());
        // A comma is read as the decimal mark.
        submit("2,5");
        // "2,5" is stored as 2.5; the dialog then closes, and the row reads "2.5 pc".
        waitUntil("the update", () -> serverStocks().contains("\"ingredient\":\"Carrot\",\"amount\":2.5"));
        assertFalse(dialog().isShowing());
        waitForRows(detail, R.id.rviewStock, "Tomato", "6 pc", "Onion", "3 pc", "Garlic", "5 pc", "Carrot", "2.5 pc");
    }

    @Test
    public void refusedUpdateAndDeleteShowErrorsAndKeepTheList() {
        StockDetailActivity detail = vegetables().get();
        // Another device of the user removed the tomatoes meanwhile.
        api("DELETE", "stocks/101", null);
        row(detail, R.id.rviewStock, "Tomato").performClick();
        submit("5");
        waitUntil("the error", () -> detail.getString(R.string.error_is_not_updated).equals(ShadowToast.getTextOfLatestToast()));
        // Long press then tap opens the delete confirmation for the same row.
        row(detail, R.id.rviewStock, "Tomato").performLongClick();
        row(detail, R.id.rviewStock, "Tomato").performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the error", () -> detail.getString(R.string.error_is_not_deleted).equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the list still holds Tomato, read straight from the screen's
        // rviewStock field.
        assertTrue(texts(detail.rviewStock).contains("Tomato"));
    }

    // ---------------------------------------------------------------- job 3: add stock to this menu

    @Test
    public void stockIsAddedToAnEmptyMenu() {
        NavigationActivity navigation = stockTab();
        row(navigation, R.id.rviewStockMenu, "Dairy and eggs").performClick();
        ActivityController<StockDetailActivity> detail = open(StockDetailActivity.class);
        // An empty menu shows the warning and lists no rows.
        waitUntil("the empty warning", () -> detail.get().lblWarnNoStockExist.getVisibility() == View.VISIBLE);
        assertEquals(0, detail.get().rviewStock.getChildCount());

        detail.get().fabAddStock.performClick();
        // The detail screen is paused before the search is followed, so the later resume runs its
        // resume path as when the user comes back.
        detail.pause();
        ActivityController<IngredientSearchActivity> search = open(IngredientSearchActivity.class);
        // Taken right after the search opens, the latest dialog is its loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitForRows(search.get(), R.id.rviewSearchResult, "Milk", "Butter", "Egg", "Yogurt");
        // The rows showing does not yet hide the loading dialog; it is hidden once 150 ms of main
        // looper time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(loading.isShowing());

        // Two or more letters filter; one letter keeps the list; none restores it.
        search(searchView(search.get()), "ILK");
        waitForRows(search.get(), R.id.rviewSearchResult, "Milk");
        search(searchView(search.get()), "e");
        waitForRows(search.get(), R.id.rviewSearchResult, "Milk");
        search(searchView(search.get()), "");
        waitForRows(search.get(), R.id.rviewSearchResult, "Milk", "Butter", "Egg", "Yogurt");
        // "eg" narrows the list to Egg, whose row is then tapped.
        search(searchView(search.get()), "eg");
        row(search.get(), R.id.rviewSearchResult, "Egg").performClick();
        // The add dialog names the tapped ingredient.
        assertEquals("Egg", ((TextView) dialog().findViewById(R.id.lblIngredient)).getText().toString());
        submit(".");
        assertEquals(search.get().getString(R.string.error_not_valid_number), ((TextInputLayout) dialog().findViewById(R.id.txtlAmount)).getError().toString());
        submit("6");
        // A successful save finishes the search screen.
        waitUntil("the screen to close", () -> search.get().isFinishing());
        assertTrue(serverStocks().contains("\"ingredient\":\"Egg\",\"amount\":6.0"));

        // Resuming the detail screen shows the new Egg row and hides the empty warning.
        detail.resume();
        waitForRows(detail.get(), R.id.rviewStock, "Egg", "6 pc");
        assertEquals(View.GONE, detail.get().lblWarnNoStockExist.getVisibility());
    }

    @Test
    public void leavingForTheSearchEndsDeleteMode() {
        ActivityController<StockDetailActivity> detail = vegetables();
        // Delete mode is on when the user leaves for the search.
        row(detail.get(), R.id.rviewStock, "Onion").performLongClick();
        detail.get().fabAddStock.performClick();
        detail.pause();
        IngredientSearchActivity search = open(IngredientSearchActivity.class).get();
        row(search, R.id.rviewSearchResult, "Lemon").performClick();
        submit("3");
        waitUntil("the screen to close", search::isFinishing);
        detail.resume();
        row(detail.get(), R.id.rviewStock, "Lemon");
        // Back on the detail screen, delete mode is off: no delete buttons, no menuCancel, and a
        // tap opens the update dialog.
        assertFalse(deleteButtonShown(row(detail.get(), R.id.rviewStock, "Onion")));
        assertFalse(toolbar(detail.get()).getMenu().findItem(R.id.menuCancel).isVisible());
        row(detail.get(), R.id.rviewStock, "Onion").performClick();
        assertEquals(detail.get().getString(R.string.update), dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void refusedSaveKeepsTheSearchOpen() {
        StockDetailActivity detail = vegetables().get();
        detail.fabAddStock.performClick();
        IngredientSearchActivity search = next(IngredientSearchActivity.class);
        row(search, R.id.rviewSearchResult, "Lemon").performClick();
        // Another device of the user stocked lemons meanwhile.
        api("POST", "stocks", "{\"ingredientId\":6,\"amount\":2,\"unitId\":8}");
        submit("3");
        waitUntil("the error", () -> search.getString(R.string.error_is_not_saved).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the search screen stays open, and the server keeps its amount of 2.0.
        assertFalse(search.isFinishing());
        assertTrue(serverStocks().contains("\"ingredient\":\"Lemon\",\"amount\":2.0"));
    }

    @Test
    public void ingredientWithoutUnitsIsNotSaved() throws Exception {
        // serveData gets Lemon's entry with unit ids [8] and the same entry with an empty list;
        // after that the Lemon save must keep its dialog open and send nothing.
        serveData("\"name\": \"Lemon\", \"menuId\": 1, \"unitIds\": [8]", "\"name\": \"Lemon\", \"menuId\": 1, \"unitIds\": []");
        StockDetailActivity detail = vegetables().get();
        detail.fabAddStock.performClick();
        IngredientSearchActivity search = next(IngredientSearchActivity.class);
        row(search, R.id.rviewSearchResult, "Lemon").performClick();
        assertTrue(submit("3").isShowing());
        assertFalse(serverStocks().contains("Lemon"));
    }

    @Test
    public void stockScreensSayWhenTheirListCannotLoad() {
        NavigationActivity navigation = stockTab();
        // The menu row is found while the server is up, so only the screens opened after it is
        // down fail to load.
        View vegetables = row(navigation, R.id.rviewStockMenu, "Vegetables and fruit");
        withServerDown(() -> {
            vegetables.performClick();
            assertNotLoaded(open(StockDetailActivity.class).get());
            // Clearing toasts keeps the second check from passing on the first screen's error
            // toast.
            ShadowToast.reset();
            // The navigation screen's menuSearch item opens the all-stock screen.
            shadowOf(navigation).clickMenuItem(R.id.menuSearch);
            assertNotLoaded(open(AllStocksActivity.class).get());
        });
    }

    // ---------------------------------------------------------------- job 4: add stock from anywhere

    @Test
    public void stockIsAddedFromTheStockTab() {
        NavigationActivity navigation = stockTab();
        // Waiting for a menu row makes sure the tab has loaded before its add button is pressed.
        row(navigation, R.id.rviewStockMenu, "Meat and fish");
        navigation.findViewById(R.id.fabAddStock).performClick();
        ActivityController<IngredientSearchOnMenuActivity> search = open(IngredientSearchOnMenuActivity.class);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        RecyclerView results = search.get().findViewById(R.id.rviewSearchResult);
        // The adapter's item count is used instead of attached rows, since not all 13 results need
        // to be laid out.
        waitUntil("the 13 ingredients not in stock", () -> results.getAdapter().getItemCount() == 13);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(loading.isShowing());
        // Tomato is in stock already.
        search(searchView(search.get()), "to");
        // "to" matches only Potato because Tomato, already in stock, is left out of this search.
        waitForRows(search.get(), R.id.rviewSearchResult, "Potato");
        search(searchView(search.get()), "ri");
        // "ri" matches inside names, so both Rice and Paprika show, in that order.
        waitForRows(search.get(), R.id.rviewSearchResult, "Rice", "Paprika");
        row(search.get(), R.id.rviewSearchResult, "Rice").performClick();
        ((Spinner) dialog().findViewById(R.id.spnUnit)).setSelection(1);
        // Here spinner position 1 is "cup", since the units offered depend on the ingredient.
        submit("2");
        waitUntil("the screen to close", () -> search.get().isFinishing());
        assertTrue(serverStocks().contains("\"ingredient\":\"Rice\",\"amount\":2.0,\"amountText\":\"2 cup\""));
    }

    // ---------------------------------------------------------------- job 5: search all stock

    /** On a phone tall enough to show all nine stock cards, also in delete mode. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void allStockIsSearchedUpdatedAndDeleted() {
        // With this screen size all nine stock rows are attached, so waitForRows sees every row,
        // also after the delete.
        NavigationActivity navigation = stockTab();
        shadowOf(navigation).clickMenuItem(R.id.menuSearch);
        AllStocksActivity all = open(AllStocksActivity.class).get();
        waitForRows(all, R.id.recyclerView, "Tomato", "6 pc", "Onion", "3 pc", "Garlic", "5 pc", "Carrot", "2 pc", "Olive oil", "500 ml",
                "Red lentils", "1 kg", "Pasta", "500 g", "Salt", "200 g", "Cumin", "10 tsp");
        SearchView searchView = searchView(all);
        // On this screen one letter does filter: "O" keeps Tomato, Onion, Carrot and Olive oil,
        // whose names contain an o in either case.
        search(searchView, "O");
        waitForRows(all, R.id.recyclerView, "Tomato", "6 pc", "Onion", "3 pc", "Carrot", "2 pc", "Olive oil", "500 ml");
        search(searchView, "oli");
        waitForRows(all, R.id.recyclerView, "Olive oil", "500 ml");

        row(all, R.id.recyclerView, "Olive oil").performClick();
        submit("250");
        waitUntil("the update", () -> serverStocks().contains("\"ingredient\":\"Olive oil\",\"amount\":250.0"));
        // Clearing the query brings Cumin back into view for the delete.
        search(searchView, "");
        row(all, R.id.recyclerView, "Cumin").performLongClick();
        row(all, R.id.recyclerView, "Cumin").performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Olive oil now reads 250 ml, and Cumin is gone.
        waitForRows(all, R.id.recyclerView, "Tomato", "6 pc", "Onion", "3 pc", "Garlic", "5 pc", "Carrot", "2 pc", "Olive oil", "250 ml",
                "Red lentils", "1 kg", "Pasta", "500 g", "Salt", "200 g");
        assertFalse(serverStocks().contains("Cumin"));
        toolbar(all).getMenu().performIdentifierAction(R.id.menuCancel, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(deleteButtonShown(row(all, R.id.recyclerView, "Salt")));
    }

    // ---------------------------------------------------------------- job 6: recipes from stock

    @Test
    public void recipesFromStockAreListedFilteredAndOpened() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        RecyclerView timeline = navigation.findViewById(R.id.recyclerViewTimeline);
        // The timeline has three entries; scrolling to the third lays out its row so row can find
        // it among attached children.
        waitUntil("the timeline", () -> timeline.getAdapter().getItemCount() == 3);
        timeline.scrollToPosition(2);
        row(navigation, R.id.recyclerViewTimeline, "From your stock").findViewById(R.id.lblViewAll).performClick();
        StockRecipesActivity recipes = next(StockRecipesActivity.class);
        assertEquals("From your stock", recipes.getSupportActionBar().getTitle().toString());
        waitForRows(recipes, R.id.recyclerView, "Tomato pasta", "Red lentil soup");
        SearchView searchView = searchView(recipes);
        search(searchView, "SOUP");
        waitForRows(recipes, R.id.recyclerView, "Red lentil soup");
        // The click goes to the card inside the row, not to the row view itself.
        row(recipes, R.id.recyclerView, "Red lentil soup").findViewById(R.id.cardRecipe).performClick();
        RecipeDetailActivity recipe = open(RecipeDetailActivity.class).get();
        // The recipe screen is searched over all texts of its window, since it has no single list
        // to check.
        waitUntil("the recipe", () -> texts(recipe.getWindow().getDecorView()).contains("Red lentil soup"));
    }

    @Test
    public void recipesFromStockSayWhenTheyCannotLoad() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        RecyclerView timeline = navigation.findViewById(R.id.recyclerViewTimeline);
        waitUntil("the timeline", () -> timeline.getAdapter().getItemCount() == 3);
        timeline.scrollToPosition(2);
        // The "view all" link is found while the server is up; only the click happens while it is
        // down.
        View viewAll = row(navigation, R.id.recyclerViewTimeline, "From your stock").findViewById(R.id.lblViewAll);
        withServerDown(() -> {
            viewAll.performClick();
            assertNotLoaded(next(StockRecipesActivity.class));
        });
    }
}
