package com.zalnezo.wallpapers.wallipop.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.activity.ActivityFavorite;
import com.zalnezo.wallpapers.wallipop.fragments.FragmentMore;
import com.zalnezo.wallpapers.wallipop.fragments.FragmentTabLayout;

/**
 * The launcher: the home tabs, and a navigation drawer that leads to the favourites and to More.
 */
public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = findViewById(R.id.drawer_layout);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(item -> {
            drawer.closeDrawers();
            if (item.getItemId() == R.id.nav_favourite) {
                startActivity(new Intent(this, ActivityFavorite.class));
            } else {
                // More takes the place of the tabs until back is pressed.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FragmentMore()).addToBackStack(null).commit();
            }
            return false;
        });

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new FragmentTabLayout()).commit();
        }
    }

    /**
     * Puts the drawer toggle on the given toolbar, in place of the one from an earlier call.
     */
    public void setupNavigationDrawer(Toolbar toolbar) {
        if (toggle != null) {
            drawer.removeDrawerListener(toggle);
        }
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }
}
