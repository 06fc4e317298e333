// Stand-in for the TT AppLog SDK (no registry serves it): logs each call under the tag "TT".
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Arrays;

public class AppLog {

    static void log(String call, Object... values) {
        Log.i("TT", call + " " + Arrays.toString(values));
    }

    public static void init(Context context, InitConfig config) {
        log("init", config);
    }

    public static void onResume(Context context) {
        log("onResume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause", context.getClass().getSimpleName());
    }

    public static void onEventV3(String event, JSONObject params) {
        log("onEventV3", event, params);
    }

    public static void setUserUniqueID(String id) {
        log("setUserUniqueID", id);
    }

    public static void setOaidObserver(IOaidObserver observer) {
        log("setOaidObserver", observer != null);
    }
}
