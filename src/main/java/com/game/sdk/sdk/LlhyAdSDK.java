/*
 * Fans game events out to four ad-reporting singletons: GdtSdkReportUtil, UCSdkReportUtil,
 * KSSdkReportUtil and TTSDKReportUtil. Each method forwards to a fixed subset of them, so adding a
 * report means changing the matching method here. init must run first, with an Application
 * context, because TTInit and AfterPassPermissionInit read the context it stores. The order id
 * kept here is the fallback that the TT and UC pay reports use when the pay info has none.
 */
package com.game.sdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.net.model.LoginReturn;

public class LlhyAdSDK {
    private static final String TAG = LlhyAdSDK.class.getSimpleName();
    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static LlhyAdSDK instance;
    private static Context mContext;
    /**
     * Set through setOrderId and read by the TT and UC pay reports whenever the order id in
     * LiulianPayInfo is null or empty.
     */
    private String orderId;
    public static final int PERMISSIONCODE = 1024;

    public static LlhyAdSDK getInstance() {
        if (instance == null) {
            instance = new LlhyAdSDK();
        }
        return instance;
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // The field is static, so this context is shared by every caller of TTInit and
        // AfterPassPermissionInit.
        this.mContext = context;
        GdtSdkReportUtil.getInstance().init(mContext);
        // The cast needs an Application; passing an Activity or another Context throws
        // ClassCastException.
        UCSdkReportUtil.getInstance().init((Application) mContext);
    }

    /**
     * 今日头条sdk初始化
     */
    public void TTInit() {
        // Reads the context saved by init, so calling this before init passes null.
        TTSDKReportUtil.getInstance().init(mContext);
    }

    /**
     * 权限通过后初始化
     */
    public void AfterPassPermissionInit(Context context) {
        // Uses the context saved by init, not the argument.
        KSSdkReportUtil.getInstance().init(mContext);
        // This is where the UC launch report and its server copy are sent.
        UCSdkReportUtil.getInstance().OnRequestPermissionsResult();
    }

    /**
     * 登录上报
     */
    public void loginReport(String userid) {
        // Only TT and Gdt receive login events.
        TTSDKReportUtil.getInstance().loginReport(userid);
        GdtSdkReportUtil.getInstance().loginReport(userid);
    }

    /**
     * 注册上报
     *
     * @param uname 注册账号
     */
    public void registReport(String registType, String uname, LoginReturn loginReturn) {
        TTSDKReportUtil.getInstance().registReport(registType, uname, loginReturn);
        GdtSdkReportUtil.getInstance().registReport(registType, uname, loginReturn);
        KSSdkReportUtil.getInstance().registReport(registType, uname, loginReturn);
        UCSdkReportUtil.getInstance().registReport(registType, uname, loginReturn);
    }




    /**
     * 订单获取成功上报
     *
     * @param OrderId   订单id
     * @param payAmount 交易总价
     */
    public void getOrderReport(String OrderId, int payAmount) {
        // Gdt gets only the order id and KS gets only the amount.
        GdtSdkReportUtil.getInstance().getOrderReport(OrderId);
        KSSdkReportUtil.getInstance().getOrderReport(payAmount);
    }


    /**
     * 支付成功上报
     *
     * @param payParams
     */
    public void payReport(LiulianPayInfo payParams) {
        TTSDKReportUtil.getInstance().payReport(payParams);
        GdtSdkReportUtil.getInstance().payReport(payParams);
        KSSdkReportUtil.getInstance().payReport(payParams);
        UCSdkReportUtil.getInstance().payReport(payParams);
    }


    /**
     * 角色创建或升级统一上报接口
     */
    public void onRoleinfo(LiulianRoleInfo roleinfo) {
        KSSdkReportUtil.getInstance().onRoleData(roleinfo);
        // UC receives the guild level as its level value; dataType decides whether UC sends a
        // create event or an upgrade event.
        UCSdkReportUtil.getInstance().roleReport(roleinfo.getRoleID(), roleinfo.getDataType(),roleinfo.getGuildLevel());
    }


    /**
     * 退出游戏上传
     */
    public void exitGameReport() {
        UCSdkReportUtil.getInstance().exitAppReport();
    }


    public void logoutReport() {
    }


    /**
     * 生命周期onResume()
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        KSSdkReportUtil.getInstance().onResumeReport(activity);
        // Gdt counts each resume as an app start.
        GdtSdkReportUtil.getInstance().startApp(activity);
        TTSDKReportUtil.getInstance().onResume(activity);
    }

    /**
     * 生命周期onPause()
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        KSSdkReportUtil.getInstance().onPauseReport(activity);
        TTSDKReportUtil.getInstance().onPause(activity);
    }


    /**
     * 生命周期onRequestPermissionsResult()
     *
     * @param activity
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int[] grantResults) {
        // Only Gdt handles the permission result.
        GdtSdkReportUtil.getInstance().OnRequestPermissionsResult(activity, grantResults);
    }
}
