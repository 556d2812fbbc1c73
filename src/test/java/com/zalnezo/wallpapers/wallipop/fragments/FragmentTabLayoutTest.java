/*
 * Robolectric tests for the main activity's tabbed pager. Each test first calls start, which
 * stores the NightMode preference and builds the activity, then looks up the pager. The tests
 * check three things: each tab's colours, titles and icon tints in both themes; the query each
 * wallpaper page sends; and that JSON answers fill the page lists. The helpers page and colour
 * read the activity and pager fields, so start must run before them.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.wallipop.Config;
import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.Start;
import com.zalnezo.wallpapers.wallipop.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FragmentTabLayoutTest {

    private MainActivity activity;
    private ViewPager pager;

    private void start(boolean dark) {
        // The preference is committed before the activity is built, so the theme it picks already
        // sees the chosen mode.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.PREF_FILE, 0).edit().putBoolean("NightMode", dark).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs work queued during setup, so the pager and its pages exist
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        pager = activity.findViewById(R.id.viewpager);
    }

    private Object page(int position) {
        // This returns the adapter's fragment for that position. The cast assumes the pager uses a
        // FragmentStatePagerAdapter.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, position);
    }

    private int colour(int id) {
        // This resolves a colour resource to its packed ARGB value, so it can be compared with
        // drawable colours and filter colours.
        return activity.getResources().getColor(id);
    }

    @Test
    public void eachTabShowsItsPageAndTitleInBothThemes() {
        int[] titles = {R.string.tab_category, R.string.tab_recent, R.string.tab_featured, R.string.tab_popular, R.string.tab_shuffle};
        for (boolean dark : new boolean[]{true, false}) {
            start(dark);
            assertEquals(colour(dark ? R.color.colorBackgroundDark : R.color.colorBackgroundLight), ((ColorDrawable) activity.findViewById(R.id.tab_coordinator_layout).getBackground()).getColor());
            assertEquals(colour(dark ? R.color.colorToolbarDark : R.color.colorPrimary), ((ColorDrawable) activity.findViewById(R.id.tab_background).getBackground()).getColor());
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            TabLayout tabs = activity.findViewById(R.id.tabs);
            // Every tab is selected exactly once, in a mixed order, ending on tab 1.
            for (int tab : new int[]{0, 2, 3, 4, 1}) {
                tabs.getTabAt(tab).select();
                // The looper is idled so the selection's listeners have updated the pager, title
                // and icons before the asserts.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(tab, pager.getCurrentItem());
                assertEquals(activity.getString(titles[tab]), toolbar.getTitle());
                for (int other = 0; other < titles.length; other++) {
                    // For example, with dark true and tab 2, icon 2 must be tinted white and the
                    // other four font_colour. In the light theme those four must be colorAccent.
                    int expected = other == tab ? R.color.white : dark ? R.color.font_colour : R.color.colorAccent;
                    assertEquals(new PorterDuffColorFilter(colour(expected), PorterDuff.Mode.SRC_IN), tabs.getTabAt(other).getIcon().getColorFilter());
                }
            }
        }
    }

    @Test
    public void eachPageAsksForItsTabsWallpapers() {
        start(true);
        assertTrue(page(0) instanceof FragmentCategory);
        String[] orders = {"ORDER BY g.id DESC", "AND g.featured = 'yes' ORDER BY g.last_update DESC", "ORDER BY g.view_count DESC", "ORDER BY RAND()"};
        // Tabs 1 to 4 each hold a FragmentWallpaper, and orders is indexed by tab minus one. For
        // example, tab 3 must sort by g.view_count.
        for (int tab = 1; tab < 5; tab++) {
            Uri request = Uri.parse(((FragmentWallpaper) page(tab)).request.getUrl());
            assertTrue(request.toString().startsWith(Config.SER + "?"));
            assertEquals(orders[tab - 1], request.getQueryParameter("order"));
            assertEquals("g.image_extension != 'image/gif'", request.getQueryParameter("filter"));
            assertEquals(String.valueOf(Config.LOAD_MORE), request.getQueryParameter("count"));
        }
    }

    @Test
    public void answersFillTheirPages() throws Exception {
        start(true);
        FragmentWallpaper wallpapers = (FragmentWallpaper) page(1);
        // The second item has no thumb_url. The test still expects its name to be shown.
        wallpapers.onResponse(new JSONArray("[{\"image_name\": \"Sea\", \"thumb_url\": \"\"}, {\"image_name\": \"Sky\"}]"));
        FragmentCategory categories = (FragmentCategory) page(0);
        categories.onResponse(new JSONArray("[{\"category_name\": \"Nature\", \"category_image\": \"\"}]"));
        // One second of looper time lets the delayed tasks that these answers queue run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Sea", "Sky"), Start.texts(wallpapers.getView()));
        assertEquals(Arrays.asList("Nature"), Start.texts(categories.getView()));
        // The wallpaper list must be laid out as a two-column grid.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) wallpapers.getView()).getLayoutManager()).getSpanCount());
    }
}
