/*
 * Drives MainActivity through Start.launch. The first test checks the application class and the
 * home toolbar and tabs. The second test opens the drawer from the toolbar button, follows its
 * favourites item to ActivityFavorite and its More item to FragmentMore, then presses back to
 * return to the tab fragment.
 */
package com.zalnezo.wallpapers.wallipop.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.Start;
import com.zalnezo.wallpapers.wallipop.activity.ActivityFavorite;
import com.zalnezo.wallpapers.wallipop.fragments.FragmentMore;
import com.zalnezo.wallpapers.wallipop.fragments.FragmentTabLayout;
import com.zalnezo.wallpapers.wallipop.notification.OneSignalNorif;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheHomeTabs() throws Exception {
        // The manifest's application class is checked first, so the launch below is known to run
        // under it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof OneSignalNorif);
        MainActivity activity = (MainActivity) Start.launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("WALLIPOP", toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void drawerLeadsToFavouritesAndMore() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which includes the navigation button that
        // setupNavigationDrawer's toggle puts there.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // A second of looper time lets the click's posted work and the drawer's slide start before
        // the window is drawn below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames: one drawing of the window lets the drawer finish sliding in.
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Exactly two items, the favourites and More entries that MainActivity's listener tells
        // apart by id.
        assertEquals(2, navigation.getMenu().size());
        // performIdentifierAction runs the selection listener as a tap would. The started activity
        // is read back from the shadow instead of being really launched.
        navigation.getMenu().performIdentifierAction(R.id.nav_favourite, 0);
        assertEquals(ActivityFavorite.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        navigation.getMenu().performIdentifierAction(R.id.nav_more, 0);
        // The replace transaction is committed asynchronously, so the looper is idled before the
        // container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentMore);
        // Back pops the transaction MainActivity added to the back stack, which puts
        // FragmentTabLayout back in the container.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentTabLayout);
    }
}
