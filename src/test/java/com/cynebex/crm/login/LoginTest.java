/*
 * Robolectric tests that drive the login screen against a local SignInServer through a full
 * phone-and-code sign-in. setUp gives each test a fresh server with two accounts and points
 * ApiConfig.baseUrl at it. It also resets the static service and role cache and registers this
 * instance on EventBus, all before the activity is built. Helpers fill fields and tap buttons:
 * requestCode asks for a code and reads back what the server sent, and logIn enters it, ticks the
 * agreement and taps login. Each test then checks the role cache, the next started screen, the
 * result code, the collected login events or the toast shown.
 */
package com.cynebex.crm.login;

import android.app.Activity;
import android.content.Intent;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.R;
import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.web.WebViewActivity;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.widget.TextView;

import app.api.ApiProvider;
import app.config.ApiConfig;
import app.crm.login.UserRoleCache;
import app.event.LoginSuccessEvent;
import backend.SignInServer;
import h.j.a.lifecycle.SplashGate;

import static com.cynebex.crm.TestSupport.nextStarted;
import static com.cynebex.crm.TestSupport.waitFor;
import static com.cynebex.crm.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class LoginTest {
    /**
     * Registered in setUp with role code 2, the account the first test expects to be let in.
     */
    private static final String PHONE = "13800001234";
    private SignInServer server;
    private SdCrmLoginActivity activity;
    /**
     * Filled by onLogin. JUnit builds a new instance per test, so the list starts empty in each
     * test.
     */
    private final List<LoginSuccessEvent> logins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SignInServer();
        server.addAccount(PHONE, 2, "Lin");
        server.addAccount("13800005678", 999, "Wu");
        // Set before the activity is built on the last line of setUp, so its requests reach this
        // test's server.
        ApiConfig.baseUrl = server.url();
        ApiProvider.service = null;
        UserRoleCache.clearUserRoleInfo();
        SplashGate.getInstance().setState(1);
        // Registered before the activity exists so no event posted during setup is missed.
        // tearDown must unregister, or EventBus keeps delivering to old test instances.
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(SdCrmLoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Each setUp starts a new server, so every test stops its own.
        server.stop();
    }

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        logins.add(event);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Waits for the success toast before asking the server, so the request has been answered by
     * then. codeSentTo gives null for a phone that got no code, as
     * formChecksAnswerBeforeAnyRequest relies on.
     */
    private String requestCode(String phone) {
        type(R.id.et_mobile, phone);
        activity.findViewById(R.id.tv_mobile_code).performClick();
        waitForToast(activity.getString(R.string.sdcrm_login_code_send_success));
        return server.codeSentTo(phone);
    }

    private void logIn(String code) {
        type(R.id.et_code, code);
        // Ticks the agreement. Without it, the login tap only shows the protocol hint and sends
        // nothing.
        activity.findViewById(R.id.iv_login_protocol_icon).performClick();
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void codeFromTheServerLogsInCachesTheRoleAndOpensTheMainPage() {
        // A successful login should finish the activity, cache role 2 with a non-empty token and
        // start the Flutter container at "/mainv2". It should also set result code 101, post
        // exactly one LoginSuccessEvent and toast the success text.
        logIn(requestCode(PHONE));

        waitFor("login", activity::isFinishing);
        assertEquals(2, UserRoleCache.getUserRoleInfo().getRoleCode());
        assertEquals("Lin", UserRoleCache.getUserRoleInfo().getVolunteerName());
        assertTrue(UserRoleCache.getUserRoleInfo().getWxToken().length() > 0);
        Intent next = nextStarted();
        assertEquals(SdCrmFlutterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/mainv2", next.getStringExtra(FlutterBoostActivity.EXTRA_URL));
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals(1, logins.size());
        assertEquals(activity.getString(R.string.sdcrm_login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeIsRefusedAndNothingIsCached() {
        String code = requestCode(PHONE);
        // Always sends a code other than the real one: "111111" when the server sent "000000",
        // otherwise "000000".
        logIn(code.equals("000000") ? "111111" : "000000");

        waitForToast("验证码错误");
        // setUp cleared the cache, so false here shows the refused login stored nothing.
        assertFalse(UserRoleCache.hasUserRoleInfo());
        assertFalse(activity.isFinishing());
        assertTrue(logins.isEmpty());
    }

    @Test
    public void roleNotAllowedIsRefusedAndNothingIsCached() {
        // This account was registered with role code 999, which the screen is expected to refuse
        // after a valid code.
        logIn(requestCode("13800005678"));

        waitForToast(activity.getString(R.string.sdcrm_role_no_support));
        assertFalse(UserRoleCache.hasUserRoleInfo());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondCodeRequestPassesTheCaptchaFirst() {
        String first = requestCode(PHONE);
        // the button counts down for a minute before it takes another tap
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // Drops the first request's toast so the next requestCode can only be satisfied by a toast
        // from the second request.
        ShadowToast.reset();

        String second = requestCode(PHONE);

        // The second request must yield a new code, and that newer code must still log in.
        assertTrue(second != null && !second.equals(first));
        logIn(second);
        waitFor("login", activity::isFinishing);
    }

    @Test
    public void formChecksAnswerBeforeAnyRequest() {
        // With an empty phone field, tapping the code button only shows the enter-a-phone toast.
        activity.findViewById(R.id.tv_mobile_code).performClick();
        assertEquals(activity.getString(R.string.sdcrm_input_mobile), ShadowToast.getTextOfLatestToast());

        // Seven digits count as an invalid phone here.
        type(R.id.et_mobile, "1380000");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.tv_mobile_code).performClick();
        assertEquals(activity.getString(R.string.sdcrm_input_valid_mobile), ShadowToast.getTextOfLatestToast());

        type(R.id.et_mobile, PHONE);
        type(R.id.et_code, "1234");
        activity.findViewById(R.id.tv_login).performClick();
        assertEquals(activity.getString(R.string.sdcrm_login_protocol_hint), ShadowToast.getTextOfLatestToast());
        // None of the three checks reached the server, since no code was ever sent to this phone.
        assertNull(server.codeSentTo(PHONE));
    }

    @Test
    public void agreementLinkOpensItsPageAndBackClosesIt() {
        activity.findViewById(R.id.tv_promise_title).performClick();

        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Robolectric only records the started intent, so the web page is built from that intent
        // by hand.
        Activity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.navigation_title)).getText().toString());
        // The web view is expected to load exactly the "url" extra the login screen put in the
        // intent.
        assertEquals(page.getStringExtra("url"), shadowOf((android.webkit.WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        web.findViewById(R.id.navigation_back).performClick();
        assertTrue(web.isFinishing());
    }
}
