/*
 * Robolectric tests drive the signed-in user's profile tab, the followers and following lists,
 * another user's profile and the edit-profile screen against the backend run by the test base,
 * then check the shown texts, images and started screens. Most tests begin with profileTab, which
 * signs Ada in and waits for her name; bensProfile builds on it by going through Following to her
 * only followee. Network answers arrive later and views change only when the main looper runs, so
 * every check waits on the looper rather than reading views at once. FriseStore's static fields
 * are read or set directly where a test depends on them.
 */
package com.lantaren.mobile.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;


import com.lantaren.mobile.android.AppTestBase;
import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.service.FriseStore;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My profile, followers and following, another user's profile, editing my profile. */
public class ProfileJobsTest extends AppTestBase {

    @Test
    public void myProfileShowsNameAvatarCountsAndTilesOpenTheirScreens() {
        NavigationActivity navigation = profileTab();
        // subList(1, 9) drops the first text of the profile view and keeps the next eight: the
        // name, three count-and-label pairs and the edit button's label.
        assertEquals(Arrays.asList("Ada Baker", "3", "Recipes", "2", "Followers", "1", "Following", "Edit profile"),
                texts(profile(navigation)).subList(1, 9));
        // The avatar counts as shown once its bitmap description contains "letter_a".
        waitImage(profile(navigation).findViewById(R.id.imgProfile), "letter_a");
        RecyclerView tiles = profile(navigation).findViewById(R.id.rviewProfile);
        // The tiles are listed in this order, so clicking row i must start screens[i].
        Class<?>[] screens = {UserRecipeActivity.class, BookmarkedRecipeActivity.class, ShoppingListActivity.class, SettingsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(tiles, i);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass of the
            // loop sees only the screen its own click started.
            assertEquals(screens[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void followersAndFollowingListTheUsersAndARowOpensTheirProfile() {
        NavigationActivity navigation = profileTab();
        profile(navigation).findViewById(R.id.rlFollowing).performClick();
        UserFriendsActivity following = next(UserFriendsActivity.class);
        // Ada follows only Ben, so the Following list holds just him.
        waitUntil("following", () -> texts(following.recyclerView).equals(Arrays.asList("Ben Koch")));
        assertEquals("Following", following.getSupportActionBar().getTitle());

        profile(navigation).findViewById(R.id.rlFollowers).performClick();
        UserFriendsActivity followers = next(UserFriendsActivity.class);
        waitUntil("followers", () -> texts(followers.recyclerView).equals(Arrays.asList("Ben Koch", "Cem Yilmaz")));
        assertEquals("Followers", followers.getSupportActionBar().getTitle());
        // Row 1 is Cem, the second of the two followers checked above.
        clickRow(followers.recyclerView, 1);
        UserProfileActivity cem = next(UserProfileActivity.class);
        waitUntil("Cem's profile", () -> cem.lblName.getText().toString().equals("Cem Yilmaz"));
    }

    @Test
    public void myOwnRowInAnotherUsersFriendsOpensNothing() {
        UserProfileActivity ben = bensProfile();
        ben.findViewById(R.id.rlFollowers).performClick();
        UserFriendsActivity followers = next(UserFriendsActivity.class);
        // Ada follows Ben, so she is row 0 of his followers, and that row is the one clicked
        // below.
        waitUntil("Ben's followers", () -> texts(followers.recyclerView).equals(Arrays.asList("Ada Baker", "Cem Yilmaz")));
        clickRow(followers.recyclerView, 0);
        // Null means the click on her own row queued no screen at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anotherUsersProfileFollowsUnfollowsAndOpensRecipesAndReopensFromTheCreator() {
        UserProfileActivity ben = bensProfile();
        waitImage(ben.imgProfile, "letter_b");
        waitUntil("Ben's recipes", () -> texts(ben.recyclerView).containsAll(Arrays.asList("Potato salad", "Pancakes")));
        // The four texts are Ben's recipe, follower and following counts and the button label; the
        // label reads Unfollow because Ada already follows him.
        assertEquals(Arrays.asList("2", "2", "1", "Unfollow"), Arrays.asList(ben.lblRecipes.getText().toString(),
                ben.lblFollowers.getText().toString(), ben.lblFollowing.getText().toString(), ben.btnFollow.getText().toString()));

        ben.btnFollow.performClick();
        // Each tap flips the label and moves the follower count with it: 2 becomes 1 here, and
        // goes back to 2 after the second tap.
        waitUntil("unfollowed", () -> ben.btnFollow.getText().toString().equals("Follow") && ben.lblFollowers.getText().toString().equals("1"));
        ben.btnFollow.performClick();
        waitUntil("followed again", () -> ben.btnFollow.getText().toString().equals("Unfollow") && ben.lblFollowers.getText().toString().equals("2"));

        // The row is found by its text, so the test holds whatever order the recipes come in.
        clickRow(ben.recyclerView, texts(ben.recyclerView).indexOf("Pancakes"));
        RecipeDetailActivity detail = detail();
        waitUntil("the creator", () -> detail.lblCreator.getText().toString().equals("Ben Koch"));
        // Two passes: the second shows that closing the creator's profile the first time left the
        // creator's name able to open it again.
        for (int i = 0; i < 2; i++) {
            // Leaving the creator's profile by Back lets the creator open it again.
            detail.lblCreator.performClick();
            UserProfileActivity creator = next(UserProfileActivity.class);
            waitUntil("the creator's profile", () -> creator.lblName.getText().toString().equals("Ben Koch"));
            // Back ends in finish() on a device; Robolectric's own Back skips the screen's finish().
            creator.finishAfterTransition();
        }
        // With both profiles closed the selected user id is back to 0.
        assertEquals(0, FriseStore.SELECTED_USER_ID);
    }

    @Test
    public void anotherUsersRecipesAndFollowersLoadTheNextPageAtTheEnd() throws Exception {
        // 14 more followers and live recipes of Ben's make 16 of each, one more than a page.
        StringBuilder users = new StringBuilder(), recipes = new StringBuilder();
        // Ids 100 to 113 give 14 entries of each kind; added to Ben's 2 followers and 2 recipes
        // that makes 16, so the 16th row only comes with a second page.
        for (int i = 100; i < 114; i++) {
            // Each fan lists user 2, Ben, in following, and each dish has creatorId 2 and status
            // 1, so it counts as one of his live recipes.
            users.append("{\"id\": " + i + ", \"email\": \"fan" + i + "@example.com\", \"fullName\": \"Fan " + i + "\", \"following\": [2]},");
            recipes.append("{\"id\": " + i + ", \"creatorId\": 2, \"categoryId\": 4, \"status\": 1, \"name\": \"Dish " + i + "\"},");
        }
        // Each array's opening is replaced by the same opening plus the generated entries; every
        // entry ends in a comma, so the existing entries follow them and the JSON stays valid.
        serveData("\"users\": [", "\"users\": [" + users, "\"recipes\": [", "\"recipes\": [" + recipes);

        UserProfileActivity ben = bensProfile();
        scrollToEnd(ben.recyclerView, 16);
        // Position 15 is the 16th row; one of Ben's own recipes sits there, so it came in on the
        // second page.
        assertTrue(texts(ben.recyclerView.findViewHolderForAdapterPosition(15).itemView).contains("Potato salad"));
        ben.findViewById(R.id.rlFollowers).performClick();
        UserFriendsActivity followers = next(UserFriendsActivity.class);
        scrollToEnd(followers.recyclerView, 16);
        // Cem is the last of the 16 followers, so he too can only come from the second page.
        assertEquals(Arrays.asList("Cem Yilmaz"), texts(followers.recyclerView.findViewHolderForAdapterPosition(15).itemView));
    }

    /** Robolectric's legacy graphics decode no file descriptor on this SDK; the cropped file is read as a stream. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Replaces decoder creation from a file descriptor by the stream overload: the descriptor
         * is wrapped in a FileInputStream and read through a 4096-byte buffer, with the other
         * arguments passed on unchanged.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void editMyProfileSendsNameAndPictureThenRemovesThePicture() throws Exception {
        NavigationActivity navigation = profileTab();
        UserUpdateProfileActivity update = openUpdate(navigation);
        update.txtNameSurname.setText("Yara Baker");
        // The read permission is granted first, so the picture menu starts the gallery intent that
        // the test reads next.
        shadowOf(update.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pictureMenu(update, R.id.menu_select_picture);
        // The gallery's and the crop screen's answers are the host's part.
        ShadowActivity screen = shadowOf(update);
        // The pick must be answered before the crop intent exists, since the crop screen is
        // started from the pick's result.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 4x4 PNG is written to the path the crop screen was told to write to, before the crop
        // result is delivered; its bitmap description later reads "width 4 and height 4".
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(cropped.getPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        update.btnUpdate.performClick();
        // The edit screen finishes only when the update succeeds, so isFinishing marks the end of
        // the request.
        waitUntil("the update", update::isFinishing);
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());

        reopen(navigation);
        TextView name = profile(navigation).findViewById(R.id.lblName);
        waitUntil("the new name", () -> name.getText().toString().equals("Yara Baker"));
        // The avatar now comes from the uploaded 4x4 file.
        waitImage(profile(navigation).findViewById(R.id.imgProfile), "width 4 and height 4");

        update = openUpdate(navigation);
        pictureMenu(update, R.id.menu_remove_picture);
        update.btnUpdate.performClick();
        waitUntil("the second update", update::isFinishing);
        reopen(navigation);
        // With the picture removed the avatar changes back to a letter image, now "letter_y" for
        // the new name Yara Baker where it was "letter_a" for Ada.
        waitImage(profile(navigation).findViewById(R.id.imgProfile), "letter_y");
    }

    /** The backend is stopped before the second update is sent, and started again on the same port. */
    @Test
    public void emptyNameShowsAnErrorAndSendsNothingAndAFailedUpdateShowsOne() {
        UserUpdateProfileActivity update = openUpdate(profileTab());
        update.txtNameSurname.setText("");
        update.btnUpdate.performClick();
        // An empty name is refused on the screen: the field shows the error, the screen stays open
        // and no dialog is left showing, so no request was sent.
        assertEquals("Cannot be empty", update.txtlNameSurname.getError().toString());
        assertFalse(update.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        update.txtNameSurname.setText("Yara Baker");
        withServerDown(() -> {
            // click is used here, not performClick, because a second click on the same button
            // needs the looper to run first for ButterKnife's debouncing.
            click(update.btnUpdate);
            waitUntil("the error", () -> "Could not be updated".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(update.isFinishing());
            // After the failure the progress dialog is closed and the screen stays open for
            // another try.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
    }

    /** The backend is stopped before the app enters, as when it goes down right after the sign-in, and started again on the same port. */
    @Test
    public void myProfileThatFailedToLoadOpensNothing() {
        storeSignIn("ada@example.com", "ada12345");
        // The stored sign-in and stateActive are set before the activity is built directly,
        // instead of by profileTab, since that would wait for a profile that never loads.
        FriseStore.stateActive = true;
        withServerDown(() -> {
            NavigationActivity navigation = show(Robolectric.buildActivity(NavigationActivity.class));
            navigation.navigation.setSelectedItemId(R.id.navigation_profile);
            click(profile(navigation).findViewById(R.id.rlFollowers));
            click(profile(navigation).findViewById(R.id.rlFollowing));
            // R.id.button is the edit-profile button that openUpdate clicks.
            click(profile(navigation).findViewById(R.id.button));
            // None of the three clicks on the profile that failed to load started a screen.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        });
    }

    @Test
    public void aProfileThatFailsToLoadCollapsesAndOpensNothing() {
        // Only signs Ada in; the profile opened below is a different user's.
        profileTab();
        // No user 99: the profile answer is 404.
        UserProfileActivity gone = show(Robolectric.buildActivity(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("USER_ID", 99)));
        gone.appBarLayout.setExpanded(false, false);
        // Advancing the clock 100 ms lets the 404 answer and the collapse take effect before the
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        click(gone.findViewById(R.id.rlFollowers));
        click(gone.btnFollow);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Signs Ada in, starts the app, selects the profile tab, runs the looper so the tab's fragment
     * is created and waits until her name is shown; every helper that reads profile(navigation)
     * needs this first.
     */
    private static NavigationActivity profileTab() {
        storeSignIn("ada@example.com", "ada12345");
        NavigationActivity navigation = (NavigationActivity) startApp();
        navigation.navigation.setSelectedItemId(R.id.navigation_profile);
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = profile(navigation).findViewById(R.id.lblName);
        waitUntil("my profile", () -> name.getText().toString().equals("Ada Baker"));
        return navigation;
    }

    private static View profile(NavigationActivity navigation) {
        // The profile tab's fragment is looked up by its tag "4"; getView is null until that
        // fragment exists, so callers select the tab first.
        return navigation.getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    /**
     * Opens Ben's profile through Ada's Following list, where he is the only row, and waits until
     * his name is shown.
     */
    private static UserProfileActivity bensProfile() {
        profile(profileTab()).findViewById(R.id.rlFollowing).performClick();
        UserFriendsActivity following = next(UserFriendsActivity.class);
        waitUntil("following", () -> following.recyclerView.getAdapter().getItemCount() == 1);
        clickRow(following.recyclerView, 0);
        UserProfileActivity ben = next(UserProfileActivity.class);
        waitUntil("Ben's profile", () -> ben.lblName.getText().toString().equals("Ben Koch"));
        return ben;
    }

    private static RecipeDetailActivity detail() {
        return next(RecipeDetailActivity.class);
    }

    /**
     * Clicks the profile's edit button and returns the edit screen it started.
     */
    private static UserUpdateProfileActivity openUpdate(NavigationActivity navigation) {
        profile(navigation).findViewById(R.id.button).performClick();
        return next(UserUpdateProfileActivity.class);
    }

    /**
     * Taps the avatar to open its popup menu, calls the menu's click listener with the chosen item
     * as a tap would, then runs the looper so that item's work is done.
     */
    private static void pictureMenu(UserUpdateProfileActivity update, int item) {
        update.imgProfile.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the list on as a user does until it holds the given number of rows. */
    private static void scrollToEnd(RecyclerView list, int rows) {
        // Each wait step scrolls 500 px further so the list reaches its end and asks for the next
        // page, until the adapter holds the wanted count.
        waitUntil(rows + " rows", () -> {
            list.scrollBy(0, 500);
            return list.getAdapter().getItemCount() == rows;
        });
        // Scrolling to the last position lays out its row, so
        // findViewHolderForAdapterPosition(rows - 1) is not null afterwards; with 16 rows that is
        // position 15.
        list.scrollToPosition(rows - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass until Picasso shows an image whose source names the given part. */
    private static void waitImage(ImageView view, String part) {
        waitUntil("an image of " + part, () -> {
            // Each wait step advances the clock 100 ms so Picasso's load can finish and set the
            // drawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only a BitmapDrawable has a bitmap whose Robolectric description can be checked; a
            // placeholder of another type keeps the wait going.
            return view.getDrawable() instanceof BitmapDrawable
                    && shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains(part);
        });
    }
}
