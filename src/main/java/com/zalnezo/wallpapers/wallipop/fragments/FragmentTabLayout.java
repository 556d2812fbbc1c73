/*
 * Builds a screen of five swipeable pages under a scrollable, icon-only tab strip, themed light or
 * dark from the stored preference. onCreateView inflates the layout, colours the toolbar, tab
 * strip and backgrounds, attaches a ViewPagerAdapter and opens on page 1. A posted runnable then
 * links the tabs to the pager, sets and tints their icons, and installs a listener that retitles
 * the toolbar and re-tints icons on each tab change. The host must be a MainActivity, because the
 * code casts the context to it and then calls its setSupportActionBar and setupNavigationDrawer.
 */
package com.zalnezo.wallpapers.wallipop.fragments;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.wallipop.R;
import com.zalnezo.wallpapers.wallipop.activities.MainActivity;
import com.zalnezo.wallpapers.wallipop.utils.AppBarLayoutBehavior;
import com.zalnezo.wallpapers.wallipop.helper.SharedPref;
import com.zalnezo.wallpapers.wallipop.utils.Tools;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class FragmentTabLayout extends Fragment {

    /**
     * Used both as the pager's offscreen limit and as the adapter's page count. The posted
     * runnable calls getTabAt(0) through getTabAt(4) directly, so with fewer than five pages one
     * of those calls returns null and the icon setup throws.
     */
    public int tab_count = 5;
    public RelativeLayout tab_background;

    View view;
    CollapsingToolbarLayout collapsingToolbarLayout;
    SharedPref sharedPref;
    private Toolbar toolbar;
    /**
     * Set in onAttach and used later in onActivityCreated and the tab callbacks, so it is non-null
     * for the view's whole lifetime.
     */
    private MainActivity mainActivity;

    CoordinatorLayout parent_view;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RtlViewPager viewPagerRTL;

    public FragmentTabLayout() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so toolbar has already been found. The posted runnable sets up
        // the drawer again once the toolbar has become the support action bar.
        mainActivity.setupNavigationDrawer(toolbar);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if this fragment is attached to any activity other than
        // MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab_layout, container, false);

        AppBarLayout tab_appbar_layout = view.findViewById(R.id.tab_appbar_layout);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) tab_appbar_layout.getLayoutParams();
        // The cast requires the app bar to be a direct child of a CoordinatorLayout. Otherwise
        // getLayoutParams returns some other type and the cast fails.
        layoutParams.setBehavior(new AppBarLayoutBehavior());

        sharedPref = new SharedPref(getActivity());
        tab_background = view.findViewById(R.id.tab_background);
        tabLayout = view.findViewById(R.id.tabs);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        parent_view = view.findViewById(R.id.tab_coordinator_layout);

        viewPager = view.findViewById(R.id.viewpager);
        // With five pages and a limit of 5, every page is within reach of the starting page 1. All
        // of them are therefore created and kept rather than rebuilt on swipes.
        viewPager.setOffscreenPageLimit(tab_count);

        toolbar = view.findViewById(R.id.toolbar);
        // In the light theme the toolbar and tab strip are transparent. In the dark theme both are
        // painted colorBackgroundDark, and the toolbar context gets the dark overlay.
        if (!sharedPref.getIsDarkTheme()) {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            Tools.darkToolbar(getActivity(), toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
            toolbar.getContext().setTheme(R.style.ThemeOverlay_AppCompat_Dark);
            tabLayout.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
        }

        // view pager adapter
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tab_count);
        viewPager.setAdapter(adapter);

        // The runnable waits in the view's message queue, so it runs after setCurrentItem(1)
        // below. setupWithViewPager therefore selects tab 1 before the listener exists, and that
        // first selection does not change the title.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Creates one tab per adapter page. Since getPageTitle returns null, the tabs
                // carry no text, only the icons set next.
                tabLayout.setupWithViewPager(viewPager);

                tabLayout.getTabAt(0).setIcon(R.drawable.ic_collection);
                tabLayout.getTabAt(1).setIcon(R.drawable.ic_recent);//recent
                tabLayout.getTabAt(2).setIcon(R.drawable.ic_featured);//featured
                tabLayout.getTabAt(3).setIcon(R.drawable.ic_popular);//popular
                tabLayout.getTabAt(4).setIcon(R.drawable.ic_random);//shuffle

                // Unselected tabs get font_colour in the dark theme and colorAccent in the light
                // one. Tab 1 is tinted white here because it is the page selected at start.
                if (sharedPref.getIsDarkTheme()) {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.font_colour), PorterDuff.Mode.SRC_IN);
                } else {
                    tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }

                tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

                if (sharedPref.getIsDarkTheme()) {
                    tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.font_colour), PorterDuff.Mode.SRC_IN);
                } else {
                    tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }

                if (sharedPref.getIsDarkTheme()) {
                    tabLayout.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.font_colour), PorterDuff.Mode.SRC_IN);
                } else {
                    tabLayout.getTabAt(3).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }

                if (sharedPref.getIsDarkTheme()) {
                    tabLayout.getTabAt(4).getIcon().setColorFilter(getResources().getColor(R.color.font_colour), PorterDuff.Mode.SRC_IN);
                } else {
                    tabLayout.getTabAt(4).getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                }

                // This literal title stays until the user first changes tab. After that, each
                // tab's string resource replaces it.
                toolbar.setTitle("WALLIPOP");
                mainActivity.setSupportActionBar(toolbar);
                mainActivity.setupNavigationDrawer(toolbar);
                toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);

                // The listener is added after the initial selection, so it fires only on later
                // changes. onTabUnselected puts back the tint that was set above.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        // Moves the pager to the chosen tab and marks the chosen icon white. Both
                        // run for every position before the title branch below.
                        viewPager.setCurrentItem(tab.getPosition());
                        tab.getIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

                        // Each branch makes the toolbar the support action bar again and redoes
                        // the drawer setup. It sets the navigation icon last, so ic_drawer_icon is
                        // what remains shown. Only the title string differs between positions 0 to
                        // 4.
                        if (tab.getPosition() == 0) {
                            toolbar.setTitle(getResources().getString(R.string.tab_category));
                            mainActivity.setSupportActionBar(toolbar);
                            mainActivity.setupNavigationDrawer(toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);
                        }
                        if (tab.getPosition() == 1) {
                            toolbar.setTitle(getResources().getString(R.string.tab_recent));
                            mainActivity.setSupportActionBar(toolbar);
                            mainActivity.setupNavigationDrawer(toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);
                        }
                        if (tab.getPosition() == 2) {
                            toolbar.setTitle(getResources().getString(R.string.tab_featured));
                            mainActivity.setSupportActionBar(toolbar);
                            mainActivity.setupNavigationDrawer(toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);
                        }
                        if (tab.getPosition() == 3) {
                            toolbar.setTitle(getResources().getString(R.string.tab_popular));
                            mainActivity.setSupportActionBar(toolbar);
                            mainActivity.setupNavigationDrawer(toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);
                        }
                        if (tab.getPosition() == 4) {
                            toolbar.setTitle(getResources().getString(R.string.tab_shuffle));
                            mainActivity.setSupportActionBar(toolbar);
                            mainActivity.setupNavigationDrawer(toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_drawer_icon);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Reapplies the same theme-dependent tint used for unselected tabs at
                        // setup, so exactly one icon stays white.
                        if (sharedPref.getIsDarkTheme()) {
                            tab.getIcon().setColorFilter(getResources().getColor(R.color.font_colour), PorterDuff.Mode.SRC_IN);
                        } else {
                            tab.getIcon().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                        }
                    }

                    // Reselecting the current tab does nothing, leaving its title and tint as they
                    // are.
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }
        });
        // starting pos tab
        viewPager.setCurrentItem(1);

        // Paints the outer coordinator and tab_background per theme. The selected-tab indicator is
        // white in both themes.
        if(sharedPref.getIsDarkTheme()){
            parent_view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundDark));
            tab_background.setBackgroundColor(getResources().getColor(R.color.colorToolbarDark));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        } else {
            parent_view.setBackgroundColor(getResources().getColor(R.color.colorBackgroundLight));
            tab_background.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        }

        return view;
    }

    /**
     * Because it extends FragmentStatePagerAdapter, pages removed from the pager can have their
     * fragment state saved and later restored. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach the resumed state.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        int noOfItems;

        /**
         * nmbr becomes the page count that getCount reports, which is 5 here.
         */
        public ViewPagerAdapter(FragmentManager fm, int nmbr) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            noOfItems = nmbr;
        }

        /**
         * Returns a new fragment on every call. Position 0 is the category list. Positions 1 to 3
         * pass FragmentWallpaper a different first string each, and every other position, 4
         * included, falls to the final branch. All wallpaper pages share the same second argument.
         * For example, position 2 passes the text that adds the featured condition and orders by
         * last_update.
         */
        public Fragment getItem(int position) {

            if (position == 0) {
                return new FragmentCategory();
            } else if (position == 1) {
                return FragmentWallpaper.newInstance("ORDER BY g.id DESC", "g.image_extension != 'image/gif'");
            } else if (position == 2) {
                return FragmentWallpaper.newInstance("AND g.featured = 'yes' ORDER BY g.last_update DESC", "g.image_extension != 'image/gif'");
            } else if (position == 3) {
                return  FragmentWallpaper.newInstance("ORDER BY g.view_count DESC", "g.image_extension != 'image/gif'");
            } else {
                return FragmentWallpaper.newInstance("ORDER BY RAND()", "g.image_extension != 'image/gif'");
            }
        }

        @Override
        public int getCount() {
            return noOfItems;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tabs without text, so the icons set in the runnable are
            // their only label.
            return null;
        }
    }

}
