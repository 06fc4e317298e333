/*
 * Sends game events to the AppLog SDK and mirrors some of them to the game server. init reads an
 * app id and name from manifest meta-data. AppLog is initialised and isInit is set only when both
 * are present. isInit gates the register, pay, login, role and user-id reports. Register and pay
 * also call SystemService.sendAdReport2Server on a background thread. Pay first posts to the
 * pay-center report endpoint and sends the purchase event only when the server asks for it.
 * onResume and onPause forward straight to AppLog.
 */
package com.game.sdk.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.net.model.BaseModel;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.net.model.ReportReturn;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.net.service.SystemService;
import com.game.sdk.okhttp.OKHttpUtils;
import com.game.sdk.okhttp.ResultCallback;
import com.game.sdk.util.CommonUtil;
import com.game.sdk.util.Logs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTSDKReportUtil {
    private static final String TAG = TTSDKReportUtil.class.getSimpleName();
    private static TTSDKReportUtil instance;
    private static Context mContext;
    /**
     * Read by init from the meta-data keys LLHY_TT_ID and LLHY_TT_NAME.
     */
    private static int TT_ID;
    private static String TT_NAME;
    SystemService service = new SystemService();
    /**
     * False until init finds both meta-data values; every guarded report does nothing while it is
     * false.
     */
    private boolean isInit = false;

    /**
     * Holds the last OAID handed to the observer that setOaid registers.
     */
    private static IOaidObserver.Oaid mOaid;

    public static TTSDKReportUtil getInstance() {
        if (instance == null) {
            instance = new TTSDKReportUtil();
        }
        return instance;
    }


    public void init(Context context) {
        mContext = context;
        Logs.log("mContext-->>" + mContext);
        TT_NAME = CommonUtil.getStringFromMateData(mContext, "LLHY_TT_NAME");
        TT_ID = CommonUtil.getIntFromMateData(mContext, "LLHY_TT_ID");

        // An id of 0 counts as missing, so both a non-zero id and a non-empty name are needed.
        if (TT_ID != 0 && !TextUtils.isEmpty(TT_NAME)) {
            // The int id becomes a string by concatenation, for example 12345 becomes "12345".
            final InitConfig config = new InitConfig("" + TT_ID, TT_NAME);
            config.setUriConfig(0);

            // Sends the SDK's own log lines to Logcat under this class's tag.
            config.setLogger((s, throwable) -> {
                Log.d(TAG, s, throwable);
            });

            config.setEnablePlay(true);

            config.setAutoStart(true);

            AppLog.init(mContext, config);


            Log.i(TAG, TT_ID + "-" + TT_NAME);
            isInit = true;
            Log.i(TAG, "头条上报初始化成功");
        } else {
            // Calling init again without the meta-data turns reporting off.
            isInit = false;
        }
    }

    /**
     * 注册上报
     */
    public void registReport(String registType, String uname, LoginReturn loginReturn) {
        if (isInit) {
            GameReportHelper.onEventRegister(registType, true);
            Log.i(TAG, "注册上报成功");

            // The server copy runs on a new thread, not the caller's; it uses the LoginReturn from
            // the caller, with uname as the last argument.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    service.sendAdReport2Server(loginReturn, LiulianSdkCenter.getInstance().getRecordInfo(),
                            "3", "reg", "", uname);
                }
            }).start();
        }
    }

    /**
     * 支付上报
     */
    public void payReport(final LiulianPayInfo payParams) {
        if (isInit) {
            // Calls getUid on the login info without a null check, so payReport expects a finished
            // login.
            LoginReturn loginInfo = LiulianSdkCenter.getInstance().getLoginInfo();
            Map<String, String> map = new HashMap<>();
            map.put("uid", loginInfo.getUid());
            map.put("adId", LiulianSdkCenter.getInstance().getmPlatFormInfo().getSite_Id());

            // Example: if getOrderID returns "", the order number set earlier through
            // LlhyAdSDK.setOrderId is sent instead.
            if (payParams.getOrderID() != null && !TextUtils.isEmpty(payParams.getOrderID()))
                map.put("orderNo", payParams.getOrderID());
            else
                map.put("orderNo", LlhyAdSDK.getInstance().getOrderId());

            Log.e("payReport", "============ payReport()" + BaseService.URL);
            // A null or empty base URL is replaced with a fixed host, and the field is written
            // back, so later requests see it too.
            if (BaseService.URL == null || TextUtils.isEmpty(BaseService.URL)) {
                BaseService.URL = "https://www.sdk-host.example";
            }
            OKHttpUtils.getInstance().doPost(map, BaseService.URL + "/paycenter/pay/v2/report", new ResultCallback<BaseModel<ReportReturn>>() {
                @Override
                public void httpSuccess(BaseModel<ReportReturn> s) {
                    Log.i(TAG, "" + s.getData());
                    // The purchase is reported only when the code is 200, data is present and
                    // isNeedreport is true; anything else is just logged.
                    if (s.getCode() == 200 && s.getData() != null && s.getData().isNeedreport()) {
                        try {
                            // The product name fills both the type and name arguments; the "" +
                            // prefix turns a null into the text "null".
                            GameReportHelper.onEventPurchase("" + payParams.getProductName(),
                                    "" + payParams.getProductName(), "" + payParams.getProductId(),
                                    payParams.getBuyNum(),
                                    "llhy", "￥", true, payParams.getPrice());

                            Log.i(TAG, "支付上报成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The last argument joins price and product name, for example
                                // price 6 with name Gems gives "6Gems".
                                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getLoginInfo(),
                                        LiulianSdkCenter.getInstance().getRecordInfo(), "3", "pay", map.get("orderNo"),
                                        payParams.getPrice() + payParams.getProductName());
                            }
                        }).start();
                    } else {
                        Log.i(TAG, "无需上报");
                    }
                }

                @Override
                public void httpFail(int code, String msg) {
                    Log.i(TAG, "" + msg);
                }
            });
        }

    }

    /**
     * onResume()
     */
    public void onResume(Context activity) {
        // Unlike the report methods, this has no isInit check.
        AppLog.onResume(activity);
    }

    /**
     * onPause()
     */
    public void onPause(Context activity) {
        AppLog.onPause(activity);
    }

    /**
     * 登录上报
     *
     * @param userid
     */
    public void loginReport(String userid) {
        if (isInit) {
            Log.i(TAG, "头条登录上报");
            GameReportHelper.onEventLogin("" + userid, true);
        }
    }

    public void roleReport(String roleid, int dataType, int level) {
        if (isInit) {
            // dataType 1 reports role creation, 2 reports a level change, and any other value
            // sends nothing.
            if (dataType == 1) {
                GameReportHelper.onEventCreateGameRole(roleid);
            } else if (dataType == 2) {
                GameReportHelper.onEventUpdateLevel(level);
            }
        }
    }


    /**
     * 自定义事件上报
     */
    public static void customEventReport() {
        JSONObject object = new JSONObject();
        try {
            object.put("", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.onEventV3("custom_event", object);
    }

    /**
     * 设置用户的唯一标识
     */
    public void setUserUniqueID(String uiid) {
        if (isInit) {
            Log.i("tfz", "------设置用户唯一id-----------" + uiid);
            AppLog.setUserUniqueID(uiid);
        }
    }

    /**
     * oaid 初始化
     */
    public void setOaid() {
        // Registers the observer even when init has not succeeded.
        AppLog.setOaidObserver(new IOaidObserver() {
            @Override
            public void onOaidLoaded(Oaid oaid) {
                mOaid = oaid;
            }
        });
    }
}
