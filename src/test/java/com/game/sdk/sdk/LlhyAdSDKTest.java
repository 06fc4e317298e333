/*
 * Checks how LlhyAdSDK fans game events out to the TT, GDT, KS and UC reporters and to the server.
 * A MockWebServer records each request as path and form body, and answers pay-path requests with a
 * reply a test can swap. What reached each network is read back from log lines under those four
 * tags. Each test chooses the configured networks through the package meta-data and compares the
 * exact order of those lines.
 */
package com.game.sdk.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LlhyAdSDKTest {
    /**
     * Start of a recorded pay request; the & closes the path in the stored text.
     */
    private static final String PAY = "/paycenter/pay/v2/report&";
    private final LlhyAdSDK sdk = LlhyAdSDK.getInstance();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    @Rule
    public final MockWebServer server = new MockWebServer();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because a test swaps it while server threads read it.
     */
    private volatile MockResponse payAnswer = payAnswer(200, true);

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Wrapping the form body in & on both sides lets a part such as &uid=& match a
                // whole field even when it is first or last.
                requests.add(request.getPath() + "&" + request.getBody().readUtf8() + "&");
                // Paths starting /pay get the swappable answer; ad reports always get code 200
                // with no data.
                return request.getPath().startsWith("/pay") ? payAnswer : new MockResponse().setBody("{\"code\":200}");
            }
        });
        BaseService.URL = "http://" + server.getHostName() + ":" + server.getPort();
        LoginReturn user = new LoginReturn();
        user.setUid("u1");
        LiulianSdkCenter.getInstance().setLoginInfo(user);
        PlatFormInfo platform = new PlatFormInfo();
        platform.setSite_Id("s9");
        LiulianSdkCenter.getInstance().setmPlatFormInfo(platform);
    }

    private static MockResponse payAnswer(int code, boolean needreport) {
        return new MockResponse().setBody("{\"code\":" + code + ",\"data\":{\"needreport\":" + needreport + "}}");
    }

    private Bundle metaData(String... networks) {
        Bundle bundle = new Bundle();
        for (String network : networks) {
            bundle.putInt("LLHY_" + network + "_ID", 7);
            bundle.putString("LLHY_" + network + "_NAME", "g");
        }
        // Replaces the whole meta-data bundle, so any network not named has no id or name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = bundle;
        return bundle;
    }

    private void start(String... networks) {
        metaData(networks);
        sdk.init(app);
        sdk.TTInit();
        sdk.AfterPassPermissionInit(activity);
        // Drops the init lines so each assertion sees only the calls made after start.
        ShadowLog.clear();
    }

    /** What the networks' stand-ins were sent. */
    private static String sent() {
        // matches tests the whole tag, so the reporters' own tags such as TTSDKReportUtil are left
        // out. Lines keep their order, so assertSent checks sequence too.
        return ShadowLog.getLogs().stream().filter(log -> log.tag.matches("TT|GDT|KS|UC"))
                .map(log -> log.tag + " " + log.msg).collect(Collectors.joining("\n"));
    }

    private static void assertSent(String... lines) {
        assertEquals(String.join("\n", lines), sent());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each round so
        // posted callbacks run.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Requests are kept as "path&form&". */
    private void awaitRequest(String... parts) throws InterruptedException {
        // Passes only when one single request holds every part, so fields from different requests
        // cannot combine into a match.
        await(() -> requests.stream().anyMatch(request -> Stream.of(parts).allMatch(request::contains)));
    }

    private static LiulianPayInfo payInfo(String orderId) {
        LiulianPayInfo pay = new LiulianPayInfo();
        // May be null, as in the pay test, where the id from setOrderId is expected instead.
        pay.setOrderID(orderId);
        pay.setProductId("p1");
        pay.setProductName("gems");
        pay.setBuyNum(1);
        pay.setPrice(600);
        return pay;
    }

    @Test
    public void initSetsUpGdtAndUc() {
        // Only GDT and UC start in init; TT waits for TTInit and KS for AfterPassPermissionInit,
        // as the next two tests show.
        metaData("GDT", "UC");
        sdk.init(app);
        assertSent("GDT init [7, g]", "UC init [7, g, 1]");
    }

    @Test
    public void ttInitReadsTtMetaData() {
        metaData("TT");
        sdk.init(app);
        sdk.TTInit();
        assertSent("TT init [[7, g, 0, logger, true, true]]");
    }

    @Test
    public void afterPermissionStartsKsAndSendsUcLaunch() throws Exception {
        // Without a login, the act report must go out with an empty uid.
        LiulianSdkCenter.getInstance().setLoginInfo(null);
        metaData("KS", "UC");
        sdk.init(app);
        ShadowLog.clear();
        sdk.AfterPassPermissionInit(activity);
        assertSent("KS init [7, g]", "UC onLaunchApp");
        awaitRequest("&uid=&", "&type=7&", "&event=act&");
    }

    @Test
    public void loginReportGoesToTtAndGdt() {
        start("TT", "GDT");
        sdk.loginReport("u1");
        assertSent("TT onEventLogin [u1, true]", "GDT onLogin [u1]");
    }

    @Test
    public void registReportGoesToEveryNetworkAndTheServer() throws Exception {
        start("TT", "GDT", "KS", "UC");
        sdk.registReport("phone", "ann", null);
        assertSent("TT onEventRegister [phone, true]", "GDT onRegister [phone, ann]", "KS onRegister [phone, ann]",
                "UC onEvent register {registerType=phone, success=true}");
        // One registration is expected to give two server reports, one with type 3 and one with
        // type 7.
        awaitRequest("&type=3&", "&event=reg&", "&extra=ann&");
        awaitRequest("&type=7&", "&event=reg&", "&extra=ann&");
    }

    @Test
    public void getOrderReportSendsOrderIdToGdtAndAmountToKs() {
        start("GDT", "KS");
        sdk.getOrderReport("o1", 600);
        assertSent("GDT onOrder [o1]", "KS onOrderSubmit [600]");
    }

    @Test
    public void payReportAsksTheServerThenReportsThePurchase() throws Exception {
        start("TT", "GDT", "KS", "UC");
        sdk.setOrderId("o1");
        sdk.payReport(payInfo(null));
        // GDT and KS report at once. TT and UC follow only after the server's needreport answer
        // arrives, so they are awaited instead.
        assertSent("GDT onPurchase [gems, 600]", "KS onPay [600]");
        awaitRequest(PAY, "&uid=u1&", "&adId=s9&", "&orderNo=o1&");
        await(() -> sent().contains("TT onEventPurchase [gems, gems, p1, 1, llhy, ￥, true, 600]")
                && sent().contains("UC onEvent pay {success=true, amount=600}"));
        // The two follow-up reports differ in extra: 600gems for one, 600 for the other.
        awaitRequest("&type=3&", "&event=pay&", "&extra=600gems&", "&orderNo=o1&");
        awaitRequest("&type=7&", "&event=pay&", "&extra=600&", "&orderNo=o1&");
    }

    @Test
    public void purchaseIsReportedOnlyWhenTheServerAsks() throws Exception {
        start("TT", "UC");
        // Each case must suppress the purchase: needreport false, code 500, and, after shutdown,
        // no server at all.
        for (MockResponse answer : new MockResponse[]{payAnswer(200, false), payAnswer(500, true), null}) {
            if (answer == null) {
                server.shutdown();
            }
            payAnswer = answer;
            ShadowLog.clear();
            sdk.payReport(payInfo("o1"));
            // Waits for log lines under the reporters' own tags, one from TTSDKReportUtil and two
            // from UCSdkReportUtil, before checking that no network line appeared.
            await(() -> ShadowLog.getLogsForTag("TTSDKReportUtil").size() > 0
                    && ShadowLog.getLogsForTag("UCSdkReportUtil").size() > 1);
            assertSent();
        }
        awaitRequest(PAY, "&orderNo=o1&");
        // Leaves time for any late ad report before checking that no pay event was posted.
        Thread.sleep(300);
        assertTrue(requests.stream().noneMatch(request -> request.contains("&event=pay&")));
    }

    @Test
    public void roleDataTypeChoosesTheEvent() {
        start("TT", "KS", "UC");
        LiulianRoleInfo role = new LiulianRoleInfo();
        role.setRoleID("r1");
        role.setGuildLevel(5);
        for (int dataType = 1; dataType <= 3; dataType++) {
            role.setDataType(dataType);
            sdk.onRoleinfo(role);
            TTSDKReportUtil.getInstance().roleReport("r1", dataType, 5);
        }
        // 1 gives role creation and 2 an upgrade with guild level 5 as level; for 3 only KS, which
        // passes the type unchanged, reports.
        assertSent("KS onRoleData [r1, 1, 5]", "UC onEvent role {r1=r1}", "TT onEventCreateGameRole [r1]",
                "KS onRoleData [r1, 2, 5]", "UC onEvent upgrade {level=5}", "TT onEventUpdateLevel [5]",
                "KS onRoleData [r1, 3, 5]");
    }

    @Test
    public void exitGameReportSendsUcExit() {
        start("UC");
        sdk.exitGameReport();
        assertSent("UC onExitApp");
    }

    @Test
    public void logoutReportSendsNothing() {
        start("TT", "GDT", "KS", "UC");
        sdk.logoutReport();
        assertSent();
    }

    @Test
    public void resumeAndPauseReachKsGdtAndTt() {
        start("TT", "GDT", "KS");
        sdk.onResume(activity);
        sdk.onPause(activity);
        // GDT is expected on resume only, as an app start; KS and TT see both calls.
        assertSent("KS onResume [Activity]", "GDT onStartApp []", "TT onResume [Activity]",
                "KS onPause [Activity]", "TT onPause [Activity]");
    }

    @Test
    public void permissionResultsGoToGdt() {
        start("GDT");
        sdk.onRequestPermissionsResult(activity, new int[]{0, -1});
        assertSent("GDT onRequestPermissionsResult [[0, -1]]");
    }

    @Test
    public void ttUtilitySendsUniqueIdCustomEventAndOaidObserver() {
        start("TT");
        TTSDKReportUtil.getInstance().setUserUniqueID("id9");
        TTSDKReportUtil.customEventReport();
        TTSDKReportUtil.getInstance().setOaid();
        // customEventReport is static and sends custom_event with a fixed one-entry JSON object;
        // setOaid registers a non-null observer.
        assertSent("TT setUserUniqueID [id9]", "TT onEventV3 [custom_event, {\"\":\"\"}]", "TT setOaidObserver [true]");
    }

    @Test
    public void ucUtilityExtrasSendNothing() {
        start("UC");
        UCSdkReportUtil.getInstance().loginReport("u1");
        UCSdkReportUtil.getInstance().setUserUniqueID("id9");
        UCSdkReportUtil.getInstance().setOaid();
        UCSdkReportUtil.customEventReport();
        assertSent();
    }

    @Test
    public void unconfiguredNetworksSkipEveryReport() throws Exception {
        // TT gets id 0, GDT an empty name, and KS and UC have no keys, so none of the four may
        // start.
        Bundle bundle = metaData("TT", "GDT");
        bundle.putInt("LLHY_TT_ID", 0);
        bundle.putString("LLHY_GDT_NAME", "");
        sdk.init(app);
        sdk.TTInit();
        sdk.AfterPassPermissionInit(activity);
        sdk.loginReport("u1");
        sdk.registReport("phone", "ann", null);
        sdk.getOrderReport("o1", 600);
        sdk.payReport(payInfo("o1"));
        sdk.onRoleinfo(new LiulianRoleInfo());
        sdk.onRequestPermissionsResult(activity, new int[]{0});
        sdk.exitGameReport();
        TTSDKReportUtil.getInstance().roleReport("r1", 1, 5);
        Thread.sleep(300);
        // An empty log and an empty request list print together as [], so any sent line or request
        // fails the check.
        assertEquals("[]", sent() + requests);
    }
}
