// Stand-in for the GDT SDK (no registry serves it): logs each call under the tag "GDT".
package com.gdt.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class GdtSDK {

    private static void log(String call, Object... values) {
        Log.i("GDT", call + " " + Arrays.deepToString(values));
    }

    public static void init(Context context, String appId, String appName) {
        log("init", appId, appName);
    }

    public static void onStartApp() {
        log("onStartApp");
    }

    public static void onRequestPermissionsResult(int[] grantResults) {
        log("onRequestPermissionsResult", grantResults);
    }

    public static void onLogin(String userId) {
        log("onLogin", userId);
    }

    public static void onRegister(String registerType, String account) {
        log("onRegister", registerType, account);
    }

    public static void onOrder(String orderId) {
        log("onOrder", orderId);
    }

    public static void onPurchase(String productName, int price) {
        log("onPurchase", productName, price);
    }
}
