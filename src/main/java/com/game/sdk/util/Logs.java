/*
 * Writes debug lines under the single tag LlhySdk.
 */
package com.game.sdk.util;

import android.util.Log;

public class Logs {
    private static final String TAG = "LlhySdk";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
