package com.zalnezo.wallpapers.wallipop.utils;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.zalnezo.wallpapers.wallipop.R;

public class Tools {

    /**
     * Dark toolbar: a dark menu popup and a status bar in the dark toolbar colour.
     */
    public static void darkToolbar(Activity activity, Toolbar toolbar) {
        toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorToolbarDark));
    }
}
