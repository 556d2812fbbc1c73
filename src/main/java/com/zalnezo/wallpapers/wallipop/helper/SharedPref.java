package com.zalnezo.wallpapers.wallipop.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnezo.wallpapers.wallipop.Config;

/**
 * The user's display choices, kept in the preferences file Config.PREF_FILE.
 */
public class SharedPref {

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(Config.PREF_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The dark theme. getIsDarkTheme reads the same stored value.
     */
    public boolean loadNightModeState() {
        return preferences.getBoolean("NightMode", Config.DARK_DEFAULT);
    }

    public boolean getIsDarkTheme() {
        return loadNightModeState();
    }

    public boolean loadAmoled() {
        return preferences.getBoolean("Amoled", Config.AMOLED_DEFAULT);
    }

    /**
     * The chosen font: "unisans", "helvetica", "lato", "manrope", "titillium" or "nothing". An empty
     * value keeps the theme's font.
     */
    public String getFont() {
        return preferences.getString("font", "");
    }
}
