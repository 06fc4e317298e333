/*
 * Reads the app's manifest meta-data for the network reporters. It falls back to an empty bundle
 * when the lookup fails or finds none, so callers get an empty string or 0 instead of an
 * exception.
 */
package com.game.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class CommonUtil {

    public static String getStringFromMateData(Context context, String key) {
        Object value = getMetaData(context).get(key);
        return value == null ? "" : value.toString();
    }

    public static int getIntFromMateData(Context context, String key) {
        // getInt also gives 0 for a value stored as a string, which the reporters treat as
        // unconfigured.
        return getMetaData(context).getInt(key);
    }

    /** The app's manifest meta-data; a missing key reads as "" or 0. */
    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logs.log("meta-data: " + e.getMessage());
        }
        return Bundle.EMPTY;
    }
}
