/*
 * Forwards login, register, order, purchase, app-start and permission events to GdtSDK, but only
 * after init has found a nonzero LLHY_GDT_ID and a non-empty LLHY_GDT_NAME in the manifest
 * meta-data. Until then, and whenever those are absent, each call does nothing. The id and name
 * are static, while the flag belongs to the instance getInstance returns.
 */
package com.game.sdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.util.CommonUtil;
import com.gdt.sdk.GdtSDK;

/** Reports game events to the GDT SDK. */
public class GdtSdkReportUtil {
    private static final String TAG = GdtSdkReportUtil.class.getSimpleName();
    private static GdtSdkReportUtil instance;
    private static int GDT_ID;
    private static String GDT_NAME;
    private boolean isInit = false;

    public static GdtSdkReportUtil getInstance() {
        if (instance == null) {
            instance = new GdtSdkReportUtil();
        }
        return instance;
    }

    public void init(Context context) {
        GDT_NAME = CommonUtil.getStringFromMateData(context, "LLHY_GDT_NAME");
        GDT_ID = CommonUtil.getIntFromMateData(context, "LLHY_GDT_ID");

        // Both keys are needed: id 7 with name g starts GdtSDK with the texts 7 and g, while an
        // empty name leaves it off.
        if (GDT_ID != 0 && !TextUtils.isEmpty(GDT_NAME)) {
            GdtSDK.init(context, "" + GDT_ID, GDT_NAME);
            isInit = true;
            Log.i(TAG, "广点通上报初始化成功");
        } else {
            // A repeat init that finds the keys gone turns reporting off again.
            isInit = false;
        }
    }

    public void startApp(Activity activity) {
        if (isInit) {
            GdtSDK.onStartApp();
        }
    }

    public void OnRequestPermissionsResult(Activity activity, int[] grantResults) {
        if (isInit) {
            GdtSDK.onRequestPermissionsResult(grantResults);
        }
    }

    public void loginReport(String userid) {
        if (isInit) {
            GdtSDK.onLogin(userid);
        }
    }

    public void registReport(String registType, String uname, LoginReturn loginReturn) {
        if (isInit) {
            GdtSDK.onRegister(registType, uname);
        }
    }

    public void getOrderReport(String orderId) {
        if (isInit) {
            GdtSDK.onOrder(orderId);
        }
    }

    public void payReport(LiulianPayInfo payParams) {
        if (isInit) {
            // Sends the product name and integer price, for example gems and 600.
            GdtSDK.onPurchase(payParams.getProductName(), payParams.getPrice());
        }
    }
}
