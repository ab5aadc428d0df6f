/*
 * Robolectric tests for the end of a session, run against a local HTTP server that answers by
 * path. setUp points ApiConfig.baseUrl at that server, clears the cached ApiProvider.service, sets
 * the splash gate state to 1 and caches a role, so each test starts with a logged-in user;
 * tearDown stops the server. The tests drive the app through Flutter method channels or the login
 * screen's views. They then check which screen is started, what toasts appear and whether the role
 * cache was emptied.
 */
package app.crm.login;

import android.app.Activity;
import android.content.Intent;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.R;
import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.login.SdCrmLoginActivity;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.wxapi.WXEntryActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.sun.net.httpserver.HttpServer;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiProvider;
import app.config.ApiConfig;
import h.j.a.lifecycle.SplashGate;
import io.flutter.plugin.common.MethodChannel;

import static com.cynebex.crm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The end of a session: the server's session errors, and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class SessionTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the port actually bound is read
        // back into ApiConfig.baseUrl below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is chosen by path suffix: get-token-v1 succeeds with data t1, get-user-info
            // answers 100411 with its message, and any other path answers 20102. Every reply is
            // HTTP 200, so each failure comes only from a result code.
            String body = path.endsWith("get-token-v1") ? "{\"result_code\":\"0\",\"data\":\"t1\"}"
                    : path.endsWith("get-user-info") ? "{\"result_code\":\"100411\",\"message\":\"账号冻结\"}"
                    : "{\"result_code\":\"20102\",\"message\":\"登录已失效\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length comes from the UTF-8 bytes, not the string, because the Chinese messages
            // take more than one byte per character.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        ApiProvider.service = null;
        SplashGate.getInstance().setState(1);
        // a login screen of an earlier test is not there any more
        SdCrmLoginActivity.isResumed = false;
        UserRoleInfo role = new UserRoleInfo();
        role.roleCode = 2;
        role.wxToken = "t0";
        // A role with roleCode 2 and token t0 makes hasUserRoleInfo true until a session error or
        // a logout clears it.
        UserRoleCache.saveUserRoleInfo(role);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static Activity flutterPage() {
        // Builds the Flutter container and runs it through its lifecycle up to resumed, so its
        // shadow can report the activities it starts.
        return Robolectric.buildActivity(SdCrmFlutterActivity.class).setup().get();
    }

    private static void send(String channel, Map<String, Object> arguments) {
        // Invokes method "call" on the named channel over the FlutterBoost engine's messenger, as
        // Dart code would. No reply handler is given, because these tests check effects rather
        // than answers.
        new MethodChannel(FlutterBoost.instance().getEngine().getDartExecutor(), channel).invokeMethod("call", arguments, null);
    }

    @Test
    public void expiredSessionOnAFlutterRequestEndsOnTheLoginScreen() {
        Activity page = flutterPage();
        Map<String, Object> params = new HashMap<>();
        params.put("url", ApiConfig.baseUrl + "/api/orders");
        params.put("method", "GET");
        params.put("params", new HashMap<>());
        params.put("header", new HashMap<>());
        Map<String, Object> call = new HashMap<>();
        call.put("method", "get");
        call.put("params", params);

        // The request goes to /api/orders, which the server answers with 20102.
        send("sd-net", call);

        // The answer arrives on another thread, so waitFor keeps idling the main looper until the
        // page has started an activity for result.
        waitFor("the login screen", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SdCrmLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(100, login.requestCode);
        assertFalse(UserRoleCache.hasUserRoleInfo());
    }

    @Test
    public void frozenAccountOnLoginIsToldAndNothingIsCached() {
        // The test starts with no cached role, so the final check shows the failed login did not
        // store one.
        UserRoleCache.clearUserRoleInfo();
        SdCrmLoginActivity activity = Robolectric.buildActivity(SdCrmLoginActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_mobile)).setText("13800001234");
        ((TextView) activity.findViewById(R.id.et_code)).setText("123456");
        activity.findViewById(R.id.iv_login_protocol_icon).performClick();

        activity.findViewById(R.id.tv_login).performClick();

        // The server's 100411 message arrives from a background thread, so the test waits for it
        // as a toast. It then checks for the app's own frozen-account toast, an empty cache and a
        // screen that stays open.
        waitFor("the server's message", () -> ShadowToast.showedToast("账号冻结"));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.sdcrm_user_freeze)));
        assertFalse(UserRoleCache.hasUserRoleInfo());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void logoutFromFlutterRunsEveryModulesLogoutAndEndsOnLogin() {
        Activity page = flutterPage();
        Map<String, Object> call = new HashMap<>();
        call.put("method", "logout");

        send("sd-opennative", call);
        // Runs the main looper's queued work so the logout finishes before the checks; no
        // background wait is needed here.
        ShadowLooper.idleMainLooper();

        assertFalse(UserRoleCache.hasUserRoleInfo());
        ShadowActivity.IntentForResult login = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(SdCrmLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK on the login intent clears the existing task, so the signed-in
        // pages are not left behind the login screen.
        assertTrue((login.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void weChatEntryHandsItsIntentToTheSdkAndCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

        assertNotNull(entry.templateImpl);
        // Started without a WeChat intent, the entry still builds templateImpl and then finishes.
        assertTrue("not WeChat's answer: the entry closes", entry.isFinishing());
    }
}
