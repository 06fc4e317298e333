// Stand-in for the UC Gism SDK (no registry serves it): logs each call under the tag "UC".
package com.gism.sdk;

import android.util.Log;

import com.gism.sdk.event.GismEvent;

public class GismSDK {

    public static void init(GismConfig config) {
        Log.i("UC", "init " + config);
    }

    public static void onLaunchApp() {
        Log.i("UC", "onLaunchApp");
    }

    public static void onEvent(GismEvent event) {
        Log.i("UC", "onEvent " + event);
    }

    public static void onExitApp() {
        Log.i("UC", "onExitApp");
    }
}
