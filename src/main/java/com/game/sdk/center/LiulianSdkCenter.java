/*
 * Holds the login result and platform set-up in one lazily created instance, so later code can
 * read the uid and site id set there. Every getRecordInfo call builds a fresh device record.
 */
package com.game.sdk.center;

import com.game.sdk.entity.RecordInfo;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.net.model.PlatFormInfo;

/** What the SDK's login and platform set-up hand in. */
public class LiulianSdkCenter {
    private static LiulianSdkCenter instance;
    private LoginReturn loginInfo;
    private PlatFormInfo mPlatFormInfo;

    /**
     * Creates the instance on first call; both fields stay null until their setters run.
     */
    public static LiulianSdkCenter getInstance() {
        if (instance == null) {
            instance = new LiulianSdkCenter();
        }
        return instance;
    }

    public LoginReturn getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginReturn loginInfo) {
        this.loginInfo = loginInfo;
    }

    public PlatFormInfo getmPlatFormInfo() {
        return mPlatFormInfo;
    }

    public void setmPlatFormInfo(PlatFormInfo mPlatFormInfo) {
        this.mPlatFormInfo = mPlatFormInfo;
    }

    public RecordInfo getRecordInfo() {
        return new RecordInfo();
    }
}
