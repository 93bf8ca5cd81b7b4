/*
 * Hosts four tab fragments in one container behind a bottom navigation bar. onCreate adds all four
 * once and hides every one except the recommended tab, so switching tabs hides the fragment held
 * in active and shows the chosen one instead of replacing it. The item listener handles each menu
 * id: stock, profile and create require hasAuthorizationModel and otherwise show a sign-in
 * warning, and create opens RecipeSaveActivity rather than a tab. After a switch, loadFragment
 * re-creates the chosen fragment's view.
 */
package com.lantaren.mobile.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lantaren.mobile.android.R;
import com.lantaren.mobile.android.fragment.ExploreFragment;
import com.lantaren.mobile.android.fragment.ProfileFragment;
import com.lantaren.mobile.android.fragment.StockFragment;
import com.lantaren.mobile.android.fragment.TimelineFragment;

public class NavigationActivity extends BaseActivity {

    @BindView(R.id.navigationBottom)
    BottomNavigationView navigation;

    private final TimelineFragment recommendedFragment = new TimelineFragment();
    private final ExploreFragment exploreFragment = new ExploreFragment();
    private final StockFragment stockFragment = new StockFragment();
    private final ProfileFragment profileFragment = new ProfileFragment();
    /**
     * The fragment currently shown; each successful switch hides it and then reassigns it, so it
     * must always match the one on screen.
     */
    private Fragment active = recommendedFragment;

    private FragmentManager fragmentManager;

    private void loadFragment(Fragment fragment) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The tab stays added beside the others, which keep their state while hidden. It already
        // has its view; making it anew sets its toolbar as the action bar, so the tab shows its own
        // toolbar and menu.
        ft.detach(fragment).attach(fragment);
        ft.commit();
    }

    /**
     * Returning false leaves the bar's selected item unchanged, so create, signed-out taps and
     * unknown ids return false, while real tab switches return true.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener() {

        return new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

                Fragment fragment;

                if(menuItem.getItemId() == R.id.navigation_recommended) {

                    fragmentManager.beginTransaction().hide(active).show(recommendedFragment).commit();
                    active = recommendedFragment;

                    fragment = recommendedFragment;
                }
                else if(menuItem.getItemId() == R.id.navigation_explore) {

                    fragmentManager.beginTransaction().hide(active).show(exploreFragment).commit();
                    active = exploreFragment;

                    fragment = exploreFragment;
                }
                else if(hasAuthorizationModel() && menuItem.getItemId() == R.id.navigation_create) {
                    Intent intent = new Intent(getApplicationContext(), RecipeSaveActivity.class);
                    startActivity(intent);
                    return false;
                }
                else if(menuItem.getItemId() == R.id.navigation_create) {
                    showSignInWarning();
                    return false;
                }
                else if(hasAuthorizationModel() && menuItem.getItemId() == R.id.navigation_stock) {

                    fragmentManager.beginTransaction().hide(active).show(stockFragment).commit();
                    active = stockFragment;

                    fragment = stockFragment;
                }
                else if(menuItem.getItemId() == R.id.navigation_stock) {
                    showSignInWarning();
                    return false;
                }
                else if(hasAuthorizationModel() && menuItem.getItemId() == R.id.navigation_profile) {

                    fragmentManager.beginTransaction().hide(active).show(profileFragment).commit();
                    active = profileFragment;

                    fragment = profileFragment;
                }
                else if(menuItem.getItemId() == R.id.navigation_profile) {
                    showSignInWarning();
                    return false;
                }
                else
                    return false;

                // This is queued as a separate transaction after the show transaction, so the view
                // is re-created for a fragment that is already being made visible.
                loadFragment(fragment);
                return true;
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeNoStatusBarMove);
        setContentView(R.layout.activity_bottom_navigation);

        fragmentManager = getSupportFragmentManager();
        // The fragments are added in reverse order with tags "4" down to "1". Each hidden fragment
        // keeps its state, and only the recommended fragment is left visible, matching the initial
        // value of active.
        fragmentManager.beginTransaction().add(R.id.fragment_navigation_container, profileFragment, "4").hide(profileFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_navigation_container, stockFragment, "3").hide(stockFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_navigation_container, exploreFragment, "2").hide(exploreFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_navigation_container, recommendedFragment, "1").commit();

        // The listener below needs the bound navigation view, so it must be set after this call.
        ButterKnife.bind(this);

        navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener());
    }
}
