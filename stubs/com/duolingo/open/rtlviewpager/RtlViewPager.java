package com.duolingo.open.rtlviewpager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the RtlViewPager library, which no registry here serves. The project only declares
 * a field of this type, so this is a plain ViewPager.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }
}
