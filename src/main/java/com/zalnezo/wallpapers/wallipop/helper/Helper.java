/*
 * Holds the app-wide networking singletons and a window helper. requestQueue makes one Volley
 * queue on first use. imageLoader builds on that same queue. Both are created lazily and then
 * shared by every adapter and fragment that calls them, and neither getter is synchronized.
 */
package com.zalnezo.wallpapers.wallipop.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.WindowManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.zalnezo.wallpapers.wallipop.activity.ActivityFavorite;

public class Helper {

    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;

    /**
     * Makes the status and navigation bars translucent. ActivityFavorite.amoledStatusBarNavigation
     * clears both flags again for the AMOLED option.
     */
    public static void transparentStatusBarNavigation(Activity activity) {
        ActivityFavorite.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, true);
    }

    /**
     * One Volley queue for the whole app.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            // The application context keeps the long-lived queue from holding on to whichever
            // activity made the first call.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Loads the images of every list, keeping the last 50 in memory.
     */
    public static ImageLoader imageLoader(Context context) {
        if (imageLoader == null) {
            // LruCache counts entries when sizeOf is not overridden, so 50 means fifty bitmaps
            // whatever their size.
            final LruCache<String, Bitmap> cache = new LruCache<>(50);
            imageLoader = new ImageLoader(requestQueue(context), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }
}
