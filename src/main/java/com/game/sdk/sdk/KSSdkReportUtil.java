/*
 * Forwards register, order, payment, role and activity resume and pause events to KsSDK. A flag
 * gates every call, and init sets it only when the manifest meta-data holds a nonzero LLHY_KS_ID
 * and a non-empty LLHY_KS_NAME. Without that each call is a no-op, and a repeat init that finds
 * the keys gone clears the flag. Unlike the GDT reporter, orders are sent as an amount, not an id.
 */
package com.game.sdk.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.util.CommonUtil;
import com.ks.sdk.KsSDK;

/** Reports game events to the KS SDK. */
public class KSSdkReportUtil {
    private static final String TAG = KSSdkReportUtil.class.getSimpleName();
    private static KSSdkReportUtil instance;
    private static int KS_ID;
    private static String KS_NAME;
    private boolean isInit = false;

    public static KSSdkReportUtil getInstance() {
        if (instance == null) {
            instance = new KSSdkReportUtil();
        }
        return instance;
    }

    public void init(Context context) {
        KS_NAME = CommonUtil.getStringFromMateData(context, "LLHY_KS_NAME");
        KS_ID = CommonUtil.getIntFromMateData(context, "LLHY_KS_ID");

        if (KS_ID != 0 && !TextUtils.isEmpty(KS_NAME)) {
            // The id is passed as text, so 7 becomes the string 7.
            KsSDK.init(context, "" + KS_ID, KS_NAME);
            isInit = true;
            Log.i(TAG, "快手上报初始化成功");
        } else {
            isInit = false;
        }
    }

    public void registReport(String registType, String uname, LoginReturn loginReturn) {
        if (isInit) {
            KsSDK.onRegister(registType, uname);
        }
    }

    public void getOrderReport(int payAmount) {
        if (isInit) {
            KsSDK.onOrderSubmit(payAmount);
        }
    }

    public void payReport(LiulianPayInfo payParams) {
        if (isInit) {
            // Only the price goes out, for example 600; name and count are not sent.
            KsSDK.onPay(payParams.getPrice());
        }
    }

    public void onRoleData(LiulianRoleInfo roleInfo) {
        if (isInit) {
            // dataType goes through unchecked, so a value such as 3 still reaches KS.
            KsSDK.onRoleData(roleInfo.getRoleID(), roleInfo.getDataType(), roleInfo.getGuildLevel());
        }
    }

    public void onResumeReport(Activity activity) {
        if (isInit) {
            KsSDK.onResume(activity);
        }
    }

    public void onPauseReport(Activity activity) {
        if (isInit) {
            KsSDK.onPause(activity);
        }
    }
}
