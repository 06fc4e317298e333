/*
 * Posts one ad event synchronously as a form to the ad-report path under BaseService.URL, joining
 * the login uid, device model and OS release to the caller's fields, and logs the answer or
 * failure instead of throwing.
 */
package com.game.sdk.net.service;

import com.game.sdk.entity.RecordInfo;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.okhttp.OKHttpUtils;
import com.game.sdk.util.Logs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Blocking reports to the SDK server. */
public class SystemService extends BaseService {
    public static final String AD_REPORT = "/sdk/ad/report";

    /**
     * 广告上报: event is act, reg or pay; loginReturn is null before login.
     */
    public void sendAdReport2Server(LoginReturn loginReturn, RecordInfo recordInfo, String type,
                                    String event, String orderNo, String extra) {
        Map<String, String> map = new HashMap<>();
        // Before login there is no uid, so an empty value goes out.
        map.put("uid", loginReturn == null ? "" : loginReturn.getUid());
        map.put("type", type);
        map.put("event", event);
        map.put("orderNo", orderNo);
        map.put("extra", extra);
        map.put("model", recordInfo.getModel());
        map.put("osVersion", recordInfo.getOsVersion());
        try {
            // Blocks the calling thread. An invalid URL, such as the empty default, makes OkHttp
            // throw IllegalArgumentException, which is logged here.
            Logs.log("广告上报 " + event + ": " + OKHttpUtils.getInstance().doPostSync(map, URL + AD_REPORT));
        } catch (IOException | IllegalArgumentException e) {
            Logs.log("广告上报失败 " + event + ": " + e.getMessage());
        }
    }
}
