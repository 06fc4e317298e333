/*
 * Captures the device model and OS release from Build when each instance is built.
 */
package com.game.sdk.entity;

import android.os.Build;

/** 设备信息 */
public class RecordInfo {
    private final String model = Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
