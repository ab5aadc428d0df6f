/*
 * Tests what SDBridge answers to the page SDK's calls on a web screen opened on a loopback URL,
 * with each test starting from no cached role. sdk() calls the bridge object the WebView exposes
 * with the callback name answer, so replies read as answer(true) or answer(false), and a null
 * result means no script was evaluated.
 */
package com.cynebex.crm.web.bridge;

import android.content.Intent;
import android.webkit.WebView;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.R;
import com.cynebex.crm.WebEngine;
import com.cynebex.crm.login.SdCrmLoginActivity;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.web.WebActiviy;
import com.zenvotia.jsbirdge.sdk.SimpleJsBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.crm.login.UserRoleCache;
import app.event.LoginSuccessEvent;
import h.j.a.lifecycle.SplashGate;

import static com.cynebex.crm.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page SDK's calls, answered by SDBridge on the web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class SDBridgeTest {
    private WebView webView;

    @Before
    public void setUp() {
        SplashGate.getInstance().setState(1);
        UserRoleCache.clearUserRoleInfo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActiviy.class).putExtra("url", "http://127.0.0.1/page");
        WebActiviy activity = Robolectric.buildActivity(WebActiviy.class, intent).setup().get();
        webView = activity.findViewById(R.id.webapi_web_view);
        // Takes the intent started while the screen was set up, so later nextStarted() calls see
        // only what each test starts.
        nextStarted();
    }

    private void signIn() {
        // This role has a name and a role code only; no phone or token is set.
        UserRoleInfo role = new UserRoleInfo();
        role.roleCode = 2;
        role.volunteerName = "Lin";
        UserRoleCache.saveUserRoleInfo(role);
    }

    /** The page calls the SDK; its answer, if any, as the script the page was given to run. */
    private String sdk(String method, String params) {
        ((SimpleJsBridge) shadowOf(webView).getJavascriptInterface(SimpleJsBridge.NAME)).call(method, params, "answer");
        // Bridge work posted to the main thread runs before the answer is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void userInfoAndIsLoginAnswerFromTheCachedUser() {
        // With no cached role isLogin is false; after signIn() the same call reads the cache and
        // answers true.
        assertEquals("answer(false)", sdk("isLogin", null));
        signIn();

        assertEquals("answer(true)", sdk("isLogin", null));
        String info = sdk("getUserInfo", null);
        assertTrue(info, info.contains("\"volunteerName\":\"Lin\""));
    }

    @Test
    public void loginOpensTheLoginScreenAndAnswersWhenItSucceedsOrIsLeft() {
        // login answers nothing at once; it opens the login screen and answers only when a login
        // success is posted, with the user then cached.
        assertNull(sdk("login", null));
        Intent login = nextStarted();
        assertEquals(SdCrmLoginActivity.class.getName(), login.getComponent().getClassName());

        signIn();
        LoginSuccessEvent.postLoginSuccess();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("\"volunteerName\":\"Lin\""));

        UserRoleCache.clearUserRoleInfo();
        // With the role cleared, refreshToken opens the login screen again; destroying that screen
        // without a login answers answer(null).
        sdk("refreshToken", null);
        SplashGate.getInstance().setState(1);
        Robolectric.buildActivity(SdCrmLoginActivity.class, nextStarted()).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals("answer(null)", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void openPageOpensAWebScreenWithThePagesUrl() {
        // A /universal/page/web path opens another web screen on the given mUrl and answers true.
        assertEquals("answer(true)", sdk("openPage", "{\"path\":\"/universal/page/web\",\"mUrl\":\"http://127.0.0.1/next\"}"));

        Intent next = nextStarted();
        assertEquals(WebActiviy.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/next", next.getStringExtra("url"));
    }

    @Test
    public void openPageTakesThePagesWholeNumbers() {
        // orgId and tabId arrive as JSON numbers; without groupWays the call still answers false.
        assertEquals("answer(false)", sdk("openPage", "{\"path\":\"/xjy/page/orgdatatrent\",\"orgId\":5,\"tabId\":1}"));
    }

    @Test
    public void openPageWithAnEmptyOrNoNumberGroupWaysAnswersFalse() {
        assertEquals("answer(false)", sdk("openPage", "{\"path\":\"/xjy/page/orgdatatrent\",\"orgId\":5,\"tabId\":1,\"groupWays\":\"\"}"));
        // A word where a number is expected for groupWays also answers false.
        assertEquals("answer(false)", sdk("openPage", "{\"path\":\"/xjy/page/orgdatatrent\",\"orgId\":5,\"tabId\":1,\"groupWays\":\"week\"}"));
    }

    @Test
    public void logoutTellsThePageThenOpensLoginWithoutTheRole() {
        signIn();

        // logout answers true, removes the cached role and then opens the login screen.
        assertEquals("answer(true)", sdk("logout", null));

        assertFalse(UserRoleCache.hasUserRoleInfo());
        assertEquals(SdCrmLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
