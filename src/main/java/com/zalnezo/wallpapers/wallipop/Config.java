/*
 * Holds app-wide constants: preference file name, feature switches, theme defaults, timing values,
 * product id strings and several strings built at class load. The strings built by Dev.taiyab take
 * an escaped literal and the key 95, and SER, SERCAT, CAT_URL and SM each append a further
 * Dev.taiyab result to MAN.
 */
package com.zalnezo.wallpapers.wallipop;

import com.zalnezo.wallpapers.wallipop.helper.Dev;

public class Config {
    public static final String BASE_64 = "YOUR_BASE64_LICENSE_KEY";
    public static final String PREF_FILE = "MyPref";
    public static final boolean ENABLE_RECENT_SLIDER = true;
    public static final boolean ENABLE_CAT_SLIDER = false;
    public static final boolean AMOLED_DEFAULT = true;
    public static final boolean DARK_DEFAULT = true;
    public static final int LOAD_MORE = 150;
    public static final int INTERSTITIAL_INTERVAL_CLICK = 6;
    public static final boolean ENABLE_ADS = false;
    public static final boolean ENABLE_DOWNLOAD = false;

    /**
     * MAN is built first because SER, SERCAT, CAT_URL and SM below are initialised from it. Java
     * runs static initialisers in declaration order, so moving MAN below them would leave those
     * fields starting with the text "null".
     */
    public static final String MAN = Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00bc\u00b5\u0094\u00b5}wxt\u00a6\u00b5\u00aet\u00bbvt\u00a6\u00b5\u00aes\u00b5\u00ad\u00b5\u0084",95);
    public static final String SER = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00bc\u00a6\u00b1\u00b1\u00b5\u00a6\u00b5\u00aa\u00b7\u00b8",95);
    public static final String SERCAT = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00be\u00a4\u00a9\u00aa\u00b9\u00a6\u00ae\u00b1\u00b8",95);
    public static final String CAT_URL = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00ae\u00aa\u00b8",95);
    /**
     * CAT_IMAGE_URL, UPDATE_VIEW and MU are decoded on their own, without the MAN prefix.
     */
    public static final String CAT_IMAGE_URL = Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00bc\u00b5\u0094\u00b5}wxt\u00ba\u00b5\u00b1\u00b4\u00a6\u00a9t\u00a8\u00a6\u00b9\u00aa\u00ac\u00b4\u00b7\u00bet",95);
    public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    public static final int SPLASH_TIME = 2200;
    public static final String UPDATE_VIEW = Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00af\u00b3\u00a9\u00bc\u00a6\u00b1\u00b1\u00b8s\u00ae\u00b3t\u00af\u00b3\u00a9t\u00bc\u00b5\u0094\u00b5}wx",95);
    public static final int DEFAULT_POSITION_CURSOR = 1;
    public static final int SCROLL_PROGRESS_DUR = 1000;

     public static final  String MU = Dev.taiyab("\u00ad\u00b9\u00b9\u00b5\u00b8\u007ftt\u00b7\u00a6\u00bcs\u00ac\u00ae\u00b9\u00ad\u00ba\u00a7\u00ba\u00b8\u00aa\u00b7\u00a8\u00b4\u00b3\u00b9\u00aa\u00b3\u00b9s\u00a8\u00b4\u00b2t\u0099\u00a6\u00ae\u00be\u00a6\u00a7\u0092\u00a6\u00a8\u00ad\u00ad\u00a6\u00b1\u00ae\u00bet\u008f\u0098\u0094\u0093t\u00b2\u00a6\u00ae\u00b3t\u009c\u00a6\u00b1\u00b1\u00ae\u00b5\u00b4\u00b5t\u00bc\u00a6\u00b1\u00b1\u00ae\u00b5\u00b4\u00b5\u00a4\u00b2\u00b4\u00b7\u00aas\u00af\u00b8\u00b4\u00b3",95);
    public static final String SM = MAN + Dev.taiyab("\u00ac\u00aa\u00b9\u00a4\u00b8\u00b1\u00ae\u00a9\u00aa\u00b7",95);

    public static final int DELAY_ADS = 1000;

    /**
     * Unlike the final constants above, this field and the ones below are not final, so other code
     * can reassign them at runtime.
     */
    public static int NATIVE_ADS_PER_ITEM = 31;

    /**
     * Durations in milliseconds, each minutes times 60 times 1000; for example 300000 = 5 × 60 ×
     * 1000 and 86400000 = 24 × 60 × 60 × 1000.
     */
    public static int five_min = 300000;
    public  static int ten_min = 600000;
    public static int fifteen_min = 900000;
    public static int thirty_minutes = 1800000;
    public static int forty_five_min = 2700000;
    public static int one_hour = 3600000;
    public  static int three_hour = 10800000;
    public static int twelve_hour = 43200000;
    public static int twenty_four_hour = 86400000;


    /**
     * Product identifier strings, kept as plain literals rather than decoded.
     */
    public  static String sub_1  = "subs_id1";
    public  static String sub_2  = "subs_id";

    public static String premium_user = "premium_user_new";

    public static String don_1 = "donation1";
    public static String don_2 = "donation2";
    public static String don_3 = "donation3";
    public static String don_4 = "donation5";
}
