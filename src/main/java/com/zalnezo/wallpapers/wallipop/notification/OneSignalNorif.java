/*
 * Starts the OneSignal push SDK when the application process is created, using the app id from
 * Config.
 */
package com.zalnezo.wallpapers.wallipop.notification;

import android.app.Application;

import com.onesignal.OneSignal;
import com.zalnezo.wallpapers.wallipop.Config;

public class OneSignalNorif extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // The SDK receives the application context before its app id is set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(Config.ONESIGNAL_APP_ID);

    }
}
