package com.zalnezo.wallpapers.wallipop.utils;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The behaviour that FragmentTabLayout gives its app bar: AppBarLayout's own.
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
}
