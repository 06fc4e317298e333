/*
 * Runs one whole game session under Robolectric against a local SdkServer. It gives all four
 * networks an id and name in the package meta-data and stores a logged-in user and site id. It
 * then calls LlhyAdSDK in a game's order: init, login, register, order, two payments of one order,
 * role events and exit. Logs and the server's requests are printed to standard out.
 */
package com.game.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.game.sdk.center.LiulianSdkCenter;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.net.model.LoginReturn;
import com.game.sdk.net.model.PlatFormInfo;
import com.game.sdk.net.service.BaseService;
import com.game.sdk.sdk.LlhyAdSDK;
import com.game.sdk.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A game using the library: mvn -B -ntp test -Dtest=GameExample */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void playAGame() throws Exception {
        // Routes android.util.Log lines to standard out so the run can be read.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle(); // as in the game's manifest
        for (String network : new String[]{"TT", "GDT", "KS", "UC"}) {
            metaData.putInt("LLHY_" + network + "_ID", 10086);
            metaData.putString("LLHY_" + network + "_NAME", "example_game");
        }
        // Puts the bundle into the package record that CommonUtil.getMetaData reads through the
        // package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        SdkServer server = new SdkServer(0);
        // Set before any report so SystemService posts to this server, not to an empty base URL.
        BaseService.URL = server.url();
        LoginReturn user = new LoginReturn();
        user.setUid("10001");
        LiulianSdkCenter.getInstance().setLoginInfo(user);
        PlatFormInfo platform = new PlatFormInfo();
        platform.setSite_Id("2001");
        LiulianSdkCenter.getInstance().setmPlatFormInfo(platform);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LlhyAdSDK sdk = LlhyAdSDK.getInstance();
        sdk.init(app);
        sdk.TTInit();
        sdk.AfterPassPermissionInit(activity);
        sdk.onResume(activity);
        sdk.loginReport("10001");
        sdk.registReport("account", "player_one", user);
        sdk.setOrderId("order-1");
        sdk.getOrderReport("order-1", 600);
        LiulianPayInfo pay = new LiulianPayInfo();
        pay.setOrderID("order-1");
        pay.setProductId("gems_60");
        pay.setProductName("60 gems");
        pay.setBuyNum(1);
        pay.setPrice(600);
        sdk.payReport(pay);
        waitForReports();
        // SdkServer answers needreport true only the first time it sees an order number, so this
        // repeat of order-1 draws false.
        System.out.println("--- the same order paid again ---");
        sdk.payReport(pay);
        waitForReports();
        LiulianRoleInfo role = new LiulianRoleInfo();
        role.setRoleID("role-7");
        role.setDataType(1);
        sdk.onRoleinfo(role);
        role.setDataType(2);
        role.setGuildLevel(2);
        sdk.onRoleinfo(role);
        sdk.onPause(activity);
        sdk.exitGameReport();
        waitForReports();
        server.stop();
    }

    private static void waitForReports() throws InterruptedException {
        // Thirty rounds of 50 ms, about 1.5 seconds: sleeping lets the HTTP threads finish, and
        // idling runs the callbacks they posted to the main looper.
        for (int i = 0; i < 30; i++) { // the reports on other threads, and the answers to the main thread
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
