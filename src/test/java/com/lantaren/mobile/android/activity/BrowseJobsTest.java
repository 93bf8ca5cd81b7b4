/*
 * Robolectric tests that start the app from its first screen, as a guest or with a stored sign-in,
 * and drive the browsing screens through their views: timeline sections, the explore grid and its
 * sub-categories, category recipe lists, search, recipe detail, bookmarks and the bottom tabs. The
 * private helpers sit between the tests and the views. row and find scroll a RecyclerView until a
 * laid-out child whose texts contain a string appears, and tab switches the bottom navigation and
 * returns the single visible fragment. answered and shownError let the main looper catch up with
 * network answers and the loading dialog. rest calls the backend directly, so a test can change or
 * check server data behind the app's back, and tests that need extra rows call addRows before the
 * app starts.
 */
package com.lantaren.mobile.android.activity;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;


import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.dialog.WarningDialog;
import com.lantaren.mobile.android.fragment.ExploreFragment;
import com.lantaren.mobile.android.fragment.ProfileFragment;
import com.lantaren.mobile.android.fragment.StockFragment;
import com.lantaren.mobile.android.fragment.TimelineFragment;
import com.lantaren.mobile.android.service.WebService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Timeline, explore, search, recipe detail, bookmarks and the tabs, driven from the app's start. */
public class BrowseJobsTest extends AppTestBase {

    /**
     * Taps skip on the first screen, which must be a ContinueActivity for the cast to hold, and
     * returns the NavigationActivity that opens next.
     */
    private static NavigationActivity startAsGuest() {
        ((ContinueActivity) startApp()).btnSkip.performClick();
        return next(NavigationActivity.class);
    }

    /**
     * The credentials are stored before startApp, so the first activity is expected to be
     * NavigationActivity itself; any other first screen fails the cast.
     */
    private static NavigationActivity startAs(String email, String password) {
        storeSignIn(email, password);
        return (NavigationActivity) startApp();
    }

    /** The shown row of the list whose texts contain the text. */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda advance the scroll position from one poll to the
        // next; it starts at position 0.
        int[] position = {0};
        // Each poll first looks among the children already laid out, and only scrolls one position
        // further when the row is not among them.
        waitUntil("a row with " + text, () -> {
            if (find(list, text) != null) return true;
            // Scrolls on as a user would, until the row is shown.
            list.scrollToPosition(position[0]++ % Math.max(1, list.getAdapter().getItemCount()));
            return false;
        });
        // The last poll found the row without scrolling afterwards, so this lookup sees the same
        // children and returns the same view.
        return find(list, text);
    }

    /**
     * Checks only the children the RecyclerView has laid out, not every adapter item, and returns
     * the first whose collected texts contain the string, or null if none does.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Finds the timeline row that shows the section title, then the nested recipe list inside that
     * row.
     */
    private static RecyclerView section(NavigationActivity navigation, String title) {
        return row(navigation.findViewById(R.id.recyclerViewTimeline), title).findViewById(R.id.recyclerViewRecipes);
    }

    /**
     * Clicks the view-all label inside the timeline row for the section title.
     */
    private static void viewAll(NavigationActivity navigation, String title) {
        row(navigation.findViewById(R.id.recyclerViewTimeline), title).findViewById(R.id.lblViewAll).performClick();
    }

    /** Selects the tab and returns the one tab screen shown. */
    private static Fragment tab(NavigationActivity navigation, int item) {
        navigation.navigation.setSelectedItemId(item);
        // Idling the main looper lets any fragment transaction posted by the selection run before
        // visibility is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // A second visible fragment fails here, so the helper also proves that the other
                // tab screens are hidden; null is returned when no fragment is visible.
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }

    /** Data file = the sample data with the given rows added, for the lists that need more than one page. */
    private static void addRows(String categories, String recipes) throws IOException {
        // Puts the given rows right after the opening bracket of the categories and recipes
        // arrays; callers end every row with a comma so the sample rows still follow as valid
        // JSON, and an empty string leaves that array unchanged.
        serveData("\"categories\": [", "\"categories\": [" + categories, "\"recipes\": [", "\"recipes\": [" + recipes);
    }

    /** Waits until every request the app sent has its answer, and runs the answers. */
    private static void answered() {
        try {
            // WebService keeps its Retrofit instance in a private static field, read here by
            // reflection; get(null) works only because the field is static.
            Field retrofit = WebService.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            // A running-call count of zero means every call the app sent has finished on OkHttp's
            // threads; the idle after it runs the callbacks Retrofit posted to the main thread.
            waitUntil("the answers", () -> dispatcher.runningCallsCount() == 0);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The error shown last, once the loading dialog's delayed hiding has run. */
    private static String shownError() {
        // Advances the main looper's clock by 200 ms so the delayed hiding of the loading dialog
        // runs; the assert then proves the latest dialog is closed before the toast text is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return ShadowToast.getTextOfLatestToast();
    }

    /** Calls the backend as a signed-in client and returns the answer's body. */
    private static String rest(String email, String password, String method, String path) {
        // Signs in through the backend and keeps the token value with a regex capture; if the body
        // has no token field, replaceAll matches nothing and the whole body is used as the token.
        String token = body(request("POST", "sign-in", null, "{\"username\":\"" + email + "\",\"password\":\"" + password + "\"}"))
                .replaceAll(".*\"token\":\"([^\"]+)\".*", "$1");
        // Returns the raw body as a string, so tests check it with contains.
        return body(request(method, "mobile/api/v1/" + path, token, null));
    }

    @Test
    public void timelineOpensRecipesAndViewAllWithNameFilter() {
        NavigationActivity navigation = startAsGuest();
        // Waits for the timeline to show its Best rated section, which proves the timeline has
        // loaded.
        row(navigation.findViewById(R.id.recyclerViewTimeline), "Best rated");
        row(section(navigation, "New recipes"), "Pancakes").performClick();
        RecipeDetailActivity detail = next(RecipeDetailActivity.class);
        // The recipe name arrives asynchronously, so the test waits for the loaded name instead of
        // asserting at once.
        waitUntil("the recipe", () -> "Pancakes".contentEquals(detail.txtName.getText()));

        // The NavigationActivity stays alive behind the detail screen, so its timeline is used
        // again without going back.
        viewAll(navigation, "New recipes");
        ViewAllTimelineRecipesActivity all = next(ViewAllTimelineRecipesActivity.class);
        assertEquals("New recipes", all.toolbar.getTitle().toString());
        // The view-all screen lists all five of the section's recipes.
        assertEquals(5, all.recyclerView.getAdapter().getItemCount());
        // The filter ignores case: "SAL" keeps only Potato salad, and the idle lets the filtered
        // result reach the list.
        all.searchView.setQuery("SAL", false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Potato salad"), texts(all.recyclerView));
        // Clearing the query brings all five rows back, and the count is checked with no idle in
        // between.
        all.searchView.setQuery("", false);
        assertEquals(5, all.recyclerView.getAdapter().getItemCount());
        // In this list the click goes to the row's cardRecipe view, not the row itself.
        row(all.recyclerView, "Menemen").findViewById(R.id.cardRecipe).performClick();
        RecipeDetailActivity menemen = next(RecipeDetailActivity.class);
        waitUntil("the recipe", () -> "Menemen".contentEquals(menemen.txtName.getText()));
    }

    @Test
    public void stockSectionOpensStockRecipes() {
        NavigationActivity navigation = startAs("ada@example.com", "ada12345");
        // The stock section appears for this signed-in user; the test waits for Tomato pasta in it
        // before opening view all.
        row(section(navigation, "From your stock"), "Tomato pasta");
        viewAll(navigation, "From your stock");
        StockRecipesActivity stock = next(StockRecipesActivity.class);
        // The list must be exactly these two names, in this order.
        waitUntil("the stock recipes", () -> texts(stock.recyclerView).equals(Arrays.asList("Tomato pasta", "Red lentil soup")));
        stock.searchView.setQuery("PASTA", false);
        waitUntil("the filter", () -> texts(stock.recyclerView).equals(Arrays.asList("Tomato pasta")));
        // The screen's title is the section's title.
        assertEquals("From your stock", stock.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void exploreLoadsCategoriesPageByPageAndOpensThem() throws IOException {
        // Twelve extra top-level categories (parentId 0, ids 100 to 111) push the grid past one
        // page: 15 rows on the first page and 17 once the second page is in.
        StringBuilder categories = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            categories.append("{\"id\": ").append(100 + i).append(", \"parentId\": 0, \"name\": \"Extra ").append(i).append("\"},");
        }
        addRows(categories.toString(), "");
        NavigationActivity navigation = startAsGuest();
        Fragment explore = tab(navigation, R.id.navigation_explore);
        RecyclerView grid = explore.getView().findViewById(R.id.rviewCategories);
        waitUntil("the first page", () -> grid.getAdapter().getItemCount() == 15);
        // A page that fails to load is asked for again at the next scroll to the end.
        withServerDown(() -> {
            // Scrolling to position 14, the last one loaded, asks for the next page while the
            // server is down; answered waits until that failed call has run.
            grid.scrollToPosition(14);
            answered();
        });
        // The failed page adds no rows.
        assertEquals(15, grid.getAdapter().getItemCount());
        // Scrolling back to the top and idling first makes the next scroll to position 14 a fresh
        // scroll to the end, which asks for the page again.
        grid.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.scrollToPosition(14);
        waitUntil("the second page", () -> grid.getAdapter().getItemCount() == 17);
        // Back at the top, so row starts its search from position 0.
        grid.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // World cuisine has sub-categories, so tapping it opens the sub-category screen rather
        // than a recipe list.
        row(grid, "World cuisine").performClick();
        SubExploreActivity sub = next(SubExploreActivity.class);
        waitUntil("the sub-categories", () -> texts(sub.rviewCategories).equals(Arrays.asList("Italian", "Turkish", "German")));
        assertEquals("World cuisine", sub.getSupportActionBar().getTitle().toString());
        row(sub.rviewCategories, "Turkish").performClick();
        RecipeListActivity turkish = next(RecipeListActivity.class);
        waitUntil("the category's recipes", () -> find(turkish.recyclerView, "Menemen") != null);
        // Menemen is the only recipe in Turkish.
        assertEquals(1, turkish.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void recipeListPagesThroughItsCategory() throws IOException {
        // Sixteen extra recipes with categoryId 4, which the Breakfast list shows together with
        // its own recipes: 15 on the first page and 17 in all.
        StringBuilder recipes = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            recipes.append("{\"id\": ").append(100 + i).append(", \"creatorId\": 2, \"categoryId\": 4, \"status\": 1, \"name\": \"Porridge ").append(i).append("\"},");
        }
        addRows("", recipes.toString());
        NavigationActivity navigation = startAsGuest();
        RecyclerView grid = tab(navigation, R.id.navigation_explore).getView().findViewById(R.id.rviewCategories);
        row(grid, "Breakfast").performClick();
        RecipeListActivity list = next(RecipeListActivity.class);
        waitUntil("the first page", () -> list.recyclerView.getAdapter().getItemCount() == 15);
        // A page that fails to load shows an error and is asked for again at the next scroll to the end.
        withServerDown(() -> {
            list.recyclerView.scrollToPosition(14);
            // Unlike the explore grid, this list shows a toast when a page fails; the wait
            // compares the latest toast text with the error string.
            waitUntil("the error", () -> list.getString(R.string.error_is_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
        });
        // A scroll to the top and back to the end asks for the failed page again, now with the
        // server up.
        list.recyclerView.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.recyclerView.scrollToPosition(14);
        waitUntil("the second page", () -> list.recyclerView.getAdapter().getItemCount() == 17);
        // Starts row's search from the end of the list.
        list.recyclerView.scrollToPosition(16);
        row(list.recyclerView, "Pancakes").performClick();
        next(RecipeDetailActivity.class);
    }

    @Test
    public void searchListsMatchesOrWarns() {
        NavigationActivity navigation = startAsGuest();
        tab(navigation, R.id.navigation_explore);
        // The search item belongs to the explore tab's toolbar, so that tab is selected first and
        // the click goes through the activity's shadow.
        shadowOf(navigation).clickMenuItem(R.id.menuSearch);
        SearchActivity search = next(SearchActivity.class);
        // Before any query the empty label asks the user to search.
        assertEquals(search.getString(R.string.warn_search_something), search.lblEmpty.getText().toString());
        search.searchView.setQuery("Tomato", false);
        // Two recipes match "Tomato", and the empty label is hidden once they are shown.
        waitUntil("the matches", () -> search.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, search.lblEmpty.getVisibility());
        // One letter asks for nothing and keeps the list.
        search.searchView.setQuery("z", false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, search.recyclerView.getAdapter().getItemCount());
        // Two letters do query the server; with no match the list empties and the label switches
        // to the no-result warning.
        search.searchView.setQuery("zz", false);
        waitUntil("the warning", () -> search.lblEmpty.getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.warn_no_search_result), search.lblEmpty.getText().toString());
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
        // Clearing the query brings the search prompt back.
        search.searchView.setQuery("", false);
        assertEquals(search.getString(R.string.warn_search_something), search.lblEmpty.getText().toString());
        // The answer for text typed and cleared before it arrives changes nothing.
        search.searchView.setQuery("Tomato", false);
        search.searchView.setQuery("", false);
        // answered lets the late answer arrive and run, so the asserts below show that it changed
        // nothing.
        answered();
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.lblEmpty.getVisibility());
        assertEquals(search.getString(R.string.warn_search_something), search.lblEmpty.getText().toString());
    }

    @Test
    public void recipeDetailShowsTheRecipeAndOpensItsCreator() {
        NavigationActivity navigation = startAs("ada@example.com", "ada12345");
        row(section(navigation, "Best rated"), "Red lentil soup").performClick();
        RecipeDetailActivity detail = next(RecipeDetailActivity.class);
        waitUntil("the recipe", () -> "Red lentil soup".contentEquals(detail.txtName.getText()));
        // These are the sample values for Red lentil soup: its creator, 4 servings, 310 calories,
        // 15 and 25 minutes of preparation and cooking, and one rating of 5.
        assertEquals("Cem Yilmaz", detail.lblCreator.getText().toString());
        assertEquals("4", detail.lblServings.getText().toString());
        assertEquals(detail.getString(R.string.label_servings), detail.lblServingText.getText().toString());
        assertEquals("310", detail.lblCalorie.getText().toString());
        assertEquals("15", detail.lblPrepDuration.getText().toString());
        assertEquals("25", detail.lblCookingDuration.getText().toString());
        assertEquals(5f, detail.ratingBar.getRating(), 0);
        assertTrue(detail.lblRating.getText().toString().startsWith("1 "));
        // Six ingredients and three directions.
        assertEquals(6, detail.rviewIngredient.getAdapter().getItemCount());
        assertEquals(3, detail.rviewDirection.getAdapter().getItemCount());
        System.out.println(texts(detail.rviewIngredient) + " " + texts(detail.rviewDirection));
        // Tapping the creator's name opens that user's profile, which then shows the name.
        detail.lblCreator.performClick();
        UserProfileActivity profile = next(UserProfileActivity.class);
        waitUntil("the creator", () -> texts(profile.getWindow().getDecorView()).contains("Cem Yilmaz"));
    }

    @Test
    public void recipeThatCannotLoadShowsAnErrorAndCloses() {
        NavigationActivity navigation = startAsGuest();
        // The row is found before the deletion, so the timeline still shows the deleted recipe.
        View pancakes = row(section(navigation, "New recipes"), "Pancakes");
        // Its creator deletes it while the timeline still shows it.
        rest("ben@example.com", "ben12345", "DELETE", "recipes/5");
        pancakes.performClick();
        RecipeDetailActivity detail = next(RecipeDetailActivity.class);
        // The detail screen closes itself when the recipe can't be loaded; shownError then reads
        // the toast after the loading dialog has gone.
        waitUntil("the answer", () -> detail.isFinishing());
        assertEquals(detail.getString(R.string.error_is_not_loaded), shownError());
    }

    @Test
    public void bookmarksThatCannotLoadShowAnError() {
        NavigationActivity navigation = startAs("ada@example.com", "ada12345");
        Fragment profile = tab(navigation, R.id.navigation_profile);
        // Rows of the profile list are matched by the bookmarks menu string.
        View bookmarksRow = row(profile.getView().findViewById(R.id.rviewProfile), navigation.getString(R.string.menu_bookmarks));
        // The server is down only while the bookmarks screen opens and loads.
        withServerDown(() -> {
            bookmarksRow.performClick();
            BookmarkedRecipeActivity bookmarks = next(BookmarkedRecipeActivity.class);
            waitUntil("the error", () -> bookmarks.getString(R.string.error_is_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(bookmarks.getString(R.string.error_is_not_loaded), shownError());
            // The empty label stays hidden after a failed load, so an error is not shown as an
            // empty bookmark list.
            assertEquals(View.GONE, bookmarks.lblEmpty.getVisibility());
        });
    }

    @Test
    public void bookmarkToggleListAndDelete() throws IOException {
        NavigationActivity navigation = startAs("ada@example.com", "ada12345");
        row(section(navigation, "New recipes"), "Pancakes").performClick();
        RecipeDetailActivity detail = next(RecipeDetailActivity.class);
        waitUntil("the recipe", () -> "Pancakes".contentEquals(detail.txtName.getText()));
        Menu menu = detail.toolbar.getMenu();
        // getCreatedFromResId tells which drawable the icon came from; the outlined one means the
        // recipe is not bookmarked.
        assertEquals(R.drawable.ic_bookmark_border_24dp, shadowOf(menu.findItem(R.id.btn_bookmark).getIcon()).getCreatedFromResId());
        // The toolbar's item is passed to onOptionsItemSelected directly, as a tap would.
        detail.onOptionsItemSelected(menu.findItem(R.id.btn_bookmark));
        waitUntil("the bookmark", () -> shadowOf(menu.findItem(R.id.btn_bookmark).getIcon()).getCreatedFromResId() == R.drawable.ic_bookmark_24dp);
        // The backend is checked as well, so the icon change goes with a saved bookmark.
        assertTrue(rest("ada@example.com", "ada12345", "GET", "bookmarks").contains("Pancakes"));
        detail.onOptionsItemSelected(menu.findItem(R.id.btn_bookmark));
        waitUntil("the un-bookmark", () -> shadowOf(menu.findItem(R.id.btn_bookmark).getIcon()).getCreatedFromResId() == R.drawable.ic_bookmark_border_24dp);
        assertFalse(rest("ada@example.com", "ada12345", "GET", "bookmarks").contains("Pancakes"));
        // The third toggle leaves Pancakes bookmarked for the bookmarks screen; this wait polls
        // the backend itself.
        detail.onOptionsItemSelected(menu.findItem(R.id.btn_bookmark));
        waitUntil("the bookmark", () -> rest("ada@example.com", "ada12345", "GET", "bookmarks").contains("Pancakes"));

        Fragment profile = tab(navigation, R.id.navigation_profile);
        row(profile.getView().findViewById(R.id.rviewProfile), navigation.getString(R.string.menu_bookmarks)).performClick();
        BookmarkedRecipeActivity bookmarks = next(BookmarkedRecipeActivity.class);
        // Red lentil soup was bookmarked in the sample data, and Pancakes comes after it.
        waitUntil("the bookmarks", () -> texts(bookmarks.recyclerView).equals(Arrays.asList("Red lentil soup", "Pancakes")));
        // A long click on the card shows the rows' delete buttons; the idle lets that change reach
        // the rows before the delete button is clicked.
        row(bookmarks.recyclerView, "Red lentil soup").findViewById(R.id.cardRecipe).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(bookmarks.recyclerView, "Red lentil soup").findViewById(R.id.ibtnDelete).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The confirmation dialog is the fragment tagged with the delete string, and its positive
        // button confirms.
        DialogFragment delete = (DialogFragment) bookmarks.getSupportFragmentManager().findFragmentByTag(bookmarks.getString(R.string.delete));
        ((AlertDialog) delete.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the removal", () -> texts(bookmarks.recyclerView).equals(Arrays.asList("Pancakes")));
        // The backend keeps Pancakes and no longer has Red lentil soup.
        String left = rest("ada@example.com", "ada12345", "GET", "bookmarks");
        assertTrue(left.contains("Pancakes"));
        assertFalse(left.contains("Red lentil soup"));
    }


    @Test
    public void tabsShowTheirScreensAndAskAGuestToSignIn() {
        NavigationActivity navigation = startAsGuest();
        Fragment explore = tab(navigation, R.id.navigation_explore);
        assertTrue(explore instanceof ExploreFragment);
        Toolbar toolbar = explore.getView().findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.menuSearch));
        assertTrue(tab(navigation, R.id.navigation_recommended) instanceof TimelineFragment);
        // Create, stock and profile need a signed-in user: each shows the WarningDialog, tagged
        // with the warning string, and after it is dismissed the selection is back on the
        // recommended tab.
        for (int item : new int[]{R.id.navigation_create, R.id.navigation_stock, R.id.navigation_profile}) {
            navigation.navigation.setSelectedItemId(item);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            DialogFragment warning = (DialogFragment) navigation.getSupportFragmentManager().findFragmentByTag(navigation.getString(R.string.warning));
            assertTrue(warning instanceof WarningDialog);
            warning.dismiss();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(R.id.navigation_recommended, navigation.navigation.getSelectedItemId());
        }
        // None of these taps started an activity.
        assertNull(shadowOf(navigation.getApplication()).getNextStartedActivity());
    }

    @Test
    public void tabsForASignedInUser() {
        NavigationActivity navigation = startAs("ada@example.com", "ada12345");
        Fragment stock = tab(navigation, R.id.navigation_stock);
        assertTrue(stock instanceof StockFragment);
        Toolbar stockBar = stock.getView().findViewById(R.id.toolbar);
        assertNotNull(stockBar.getMenu().findItem(R.id.menuSearch));
        Fragment profile = tab(navigation, R.id.navigation_profile);
        assertTrue(profile instanceof ProfileFragment);
        // The profile loads the user's name asynchronously.
        waitUntil("the profile", () -> texts(profile.getView()).contains("Ada Baker"));
        Fragment explore = tab(navigation, R.id.navigation_explore);
        assertTrue(explore instanceof ExploreFragment);
        assertNotNull(((Toolbar) explore.getView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSearch));
        // The other tabs stay, hidden, with their screens.
        for (Fragment other : new Fragment[]{stock, profile}) {
            assertTrue(other.isAdded() && other.isHidden() && other.getView() != null);
        }
        // The create tab opens RecipeSaveActivity instead of a tab screen, and the selection stays
        // on explore, the tab shown before.
        navigation.navigation.setSelectedItemId(R.id.navigation_create);
        next(RecipeSaveActivity.class);
        assertEquals(R.id.navigation_explore, navigation.navigation.getSelectedItemId());
    }
}
