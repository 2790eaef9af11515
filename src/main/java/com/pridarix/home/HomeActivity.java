/*
 * Hosts the main screen: a container that shows one fragment at a time, and a bottom navigation
 * that swaps that fragment. FragmentUtils wraps the support fragment manager and places each new
 * fragment into activity_home_container. The home menu is loaded directly in onCreate, before the
 * listener is attached. After that, each tap creates a fresh fragment instance.
 */
package com.pridarix.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.pridarix.R;
import com.pridarix.Utils.FragmentUtils;
import com.pridarix.home.home.bottom.AccountFragment;
import com.pridarix.home.home.bottom.HomeMenuFragment;
import com.pridarix.home.home.bottom.OtherFragment;

/**
 * The main screen: a fragment container with a bottom navigation that switches between the home
 * menu, the account and the other pages. It opens on the home menu.
 */
public class HomeActivity extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;
    FragmentUtils fragmentUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // getSupportActionBar returns null when the theme supplies no action bar, so this line
        // depends on the activity's theme having one.
        getSupportActionBar().setTitle("Home");

        fragmentUtils = new FragmentUtils(getSupportFragmentManager());
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.activity_home_bottom_navigation);

        // The first page is placed here, not by selecting a menu item, so the home menu shows on
        // start without the listener running.
        fragmentUtils.replaceFragment(R.id.activity_home_container, new HomeMenuFragment());

        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Returning true marks the tapped item as selected. Any id outside the three cases
                // returns false and leaves both the selection and the shown fragment unchanged.
                switch (item.getItemId()) {
                    case R.id.bottom_nav_home:
                        fragmentUtils.replaceFragment(R.id.activity_home_container, new HomeMenuFragment());
                        return true;
                    case R.id.bottom_nav_account:
                        fragmentUtils.replaceFragment(R.id.activity_home_container, new AccountFragment());
                        return true;
                    case R.id.bottom_nav_other:
                        fragmentUtils.replaceFragment(R.id.activity_home_container, new OtherFragment());
                        return true;
                }
                return false;
            }
        });
    }
}
