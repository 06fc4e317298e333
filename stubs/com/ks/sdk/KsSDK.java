// Stand-in for the KS SDK (no registry serves it): logs each call under the tag "KS".
package com.ks.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class KsSDK {

    private static void log(String call, Object... values) {
        Log.i("KS", call + " " + Arrays.toString(values));
    }

    public static void init(Context context, String appId, String appName) {
        log("init", appId, appName);
    }

    public static void onRegister(String registerType, String account) {
        log("onRegister", registerType, account);
    }

    public static void onOrderSubmit(int amount) {
        log("onOrderSubmit", amount);
    }

    public static void onPay(int amount) {
        log("onPay", amount);
    }

    public static void onRoleData(String roleId, int dataType, int level) {
        log("onRoleData", roleId, dataType, level);
    }

    public static void onResume(Activity activity) {
        log("onResume", activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        log("onPause", activity.getClass().getSimpleName());
    }
}
