/*
 * Sends game events to GismSDK and mirrors launch, register and pay events to the game server.
 * init reads an app id and name from manifest meta-data and sets isInit only when both are
 * present. isInit gates every report method here. The launch report is sent from
 * OnRequestPermissionsResult, not from init. Pay works like the TT report: it posts to the
 * pay-center report endpoint first and sends the pay event only when the server asks for it.
 */
package com.game.sdk.sdk;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.applog.IOaidObserver;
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
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;

import java.util.HashMap;
import java.util.Map;

public class UCSdkReportUtil {
    private static final String TAG = UCSdkReportUtil.class.getSimpleName();
    private static UCSdkReportUtil instance;
    private static Context mContext;
    /**
     * Read by init from the meta-data keys LLHY_UC_NAME and LLHY_UC_ID.
     */
    private static int UC_APPID;
    private static String UC_APPNAME;
    private boolean isInit = false;
    SystemService service = new SystemService();
    /**
     * Not written by any code shown here; setOaid is empty.
     */
    private static IOaidObserver.Oaid mOaid;

    public static UCSdkReportUtil getInstance() {
        if (instance == null) {
            instance = new UCSdkReportUtil();
        }
        return instance;
    }


    public void init(Application application) {
        mContext = application;
        Logs.log("mContext-->>" + mContext);
        Logs.log("----------- uc sdk初始化开始 -------------");

        UC_APPNAME = CommonUtil.getStringFromMateData(mContext, "LLHY_UC_NAME");
        UC_APPID = CommonUtil.getIntFromMateData(mContext, "LLHY_UC_ID");

        // As with the TT report, an id of 0 or an empty name leaves the SDK uninitialised.
        if (UC_APPID != 0 && !TextUtils.isEmpty(UC_APPNAME)) {
            // The app channel is the constant "1" and does not come from meta-data.
            GismSDK.init(GismConfig.newBuilder(mContext)
                    .appID("" + UC_APPID)
                    .appName(UC_APPNAME)
                    .appChannel("1")
                    .build());
            isInit = true;
            Log.i(TAG, "uc上报初始化成功");
        } else {
            // Calling init again without the meta-data turns reporting off.
            isInit = false;
        }
    }

    /**
     * 权限通过后初始化
     */
    public void OnRequestPermissionsResult() {
        // Called by LlhyAdSDK.AfterPassPermissionInit; the launch event and its server copy are
        // sent only if init succeeded.
        if (isInit) {
            GismSDK.onLaunchApp();
            Log.i(TAG, "uc启动上报成功");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Passes whatever login info the center holds at this point, with empty order
                    // and extra values.
                    service.sendAdReport2Server(LiulianSdkCenter.getInstance().getLoginInfo(), LiulianSdkCenter.getInstance().getRecordInfo(),
                            "7", "act", "", "");
                }
            }).start();
        }

    }

    /**
     * 注册
     */
    public void registReport(String registType, String accountid, LoginReturn loginReturn) {
        if (isInit) {
            // The register event always marks success and carries the caller's registType.
            GismSDK.onEvent(GismEventBuilder.onRegisterEvent()
                    .registerType(registType)
                    .isRegisterSuccess(true)
                    .build());
            Log.i(TAG, "uc注册上报成功");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The server copy uses the LoginReturn from the caller, with accountid as the
                    // last argument.
                    service.sendAdReport2Server(loginReturn, LiulianSdkCenter.getInstance().getRecordInfo(),
                            "7", "reg", "", accountid);
                }
            }).start();
        }
    }


    /**
     * 支付
     */
    public void payReport(final LiulianPayInfo payParams) {
        if (isInit) {

            Log.i(TAG, "uc付费上报成功");

            // Calls getUid on the login info without a null check, so payReport expects a finished
            // login.
            LoginReturn loginInfo = LiulianSdkCenter.getInstance().getLoginInfo();
            Map<String, String> map = new HashMap<>();
            map.put("uid", loginInfo.getUid());
            map.put("adId", LiulianSdkCenter.getInstance().getmPlatFormInfo().getSite_Id());

            // Falls back to the order id stored in LlhyAdSDK when the pay info's id is null or
            // empty.
            if (payParams.getOrderID() != null && !TextUtils.isEmpty(payParams.getOrderID()))
                map.put("orderNo", payParams.getOrderID());
            else
                map.put("orderNo", LlhyAdSDK.getInstance().getOrderId());

            Log.e("payReport", "============ payReport()" + BaseService.URL);
            // A null or empty base URL is replaced with a fixed host, and the field is written
            // back.
            if (BaseService.URL == null || TextUtils.isEmpty(BaseService.URL)) {
                BaseService.URL = "https://www.sdk-host.example";
            }

            OKHttpUtils.getInstance().doPost(map, BaseService.URL + "/paycenter/pay/v2/report", new ResultCallback<BaseModel<ReportReturn>>() {
                @Override
                public void httpSuccess(BaseModel<ReportReturn> s) {
                    Log.i(TAG, "" + s.getData());
                    // The pay event is sent only when the code is 200, data is present and
                    // isNeedreport is true.
                    if (s.getCode() == 200 && s.getData() != null && s.getData().isNeedreport()) {
                        try {
                            // Only the price goes to GismSDK; the product and order fields are not
                            // sent.
                            GismSDK.onEvent(GismEventBuilder.onPayEvent()
                                    .isPaySuccess(true)
                                    .payAmount(payParams.getPrice())
                                    .build());
                            Log.i(TAG, "UC支付上报成功");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The last argument is the price as text, for example 6 becomes
                                // "6".
                                service.sendAdReport2Server(LiulianSdkCenter.getInstance().getLoginInfo(),
                                        LiulianSdkCenter.getInstance().getRecordInfo(), "7", "pay", map.get("orderNo"), payParams.getPrice() + "");
                            }
                        }).start();
                    } else {
                        Log.i(TAG, "UC无需上报");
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
     * 登录上报
     *
     * @param userid
     */
    public void loginReport(String userid) {
        if (isInit) {

        }
    }


    public void roleReport(String roleId, int dataType,int guildLevel) {
        if (isInit) {
            // dataType 1 sends a role event with the role id as both key and value; 2 sends an
            // upgrade event with the level LlhyAdSDK passes in, which is the guild level.
            if (dataType == 1) {
                GismSDK.onEvent(GismEventBuilder.onRoleEVent()
                        .putKeyValue(roleId, roleId)
                        .build());
            }else if (dataType ==2){
                GismSDK.onEvent(GismEventBuilder.onUpgradeEvent()
                        .level(guildLevel)
                        .build());
            }
            // This is logged whenever isInit is true, even when dataType matched neither branch.
            Log.i(TAG, "uc角色信息上报成功");
        }
    }

    /**
     * 设置用户的唯一标识
     */
    public void setUserUniqueID(String uiid) {
        if (isInit) {
            Log.i("tfz", "------设置用户唯一id-----------" + uiid);
        }
    }


    public void setOaid() {
    }


    /**
     * Reached through LlhyAdSDK.exitGameReport; nothing is sent if init did not succeed.
     */
    public void exitAppReport() {
        if (isInit){
            GismSDK.onExitApp();
            Log.i(TAG, "uc退出游戏上报成功");
        }

    }

    public static void customEventReport() {
    }
}
