/*
 * Tests the web screen under Robolectric against a loopback HTTP server whose every page is an
 * empty document titled with its own path. Before each test the splash gate is set, a role for Lin
 * is cached, and the screen opens on /orders. Tests drive the WebView through WebEngine and check
 * the outcome in Robolectric's shadows: the last loaded URL, the last evaluated script, toasts and
 * dialogs. tearDown stops the server, so each test gets its own.
 */
package com.cynebex.crm.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.R;
import com.cynebex.crm.WebEngine;
import com.cynebex.crm.model.UserRoleInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.crm.login.UserRoleCache;
import app.module.web.assistant.core.AssistantManager;
import com.zenvotia.module.common.model.dsbridge.DSParams;
import h.j.a.lifecycle.SplashGate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import webapi.support.WebApiManager;

import static com.cynebex.crm.TestSupport.nextStarted;
import static com.cynebex.crm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page: its page, title bar, loading overlay, and the page's calls to the app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class WebActiviyTest {
    private HttpServer server;
    /**
     * Scheme, loopback host and the server's port; every page URL in the tests is this plus a
     * path.
     */
    private String base;
    private WebActiviy activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The title is the path without its leading slash, so /orders yields orders, which is
            // how the tests tell which page loaded.
            byte[] body = ("<html><head><title>" + path.substring(1) + "</title></head></html>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        SplashGate.getInstance().setState(1);
        UserRoleInfo role = new UserRoleInfo();
        role.roleCode = 2;
        role.volunteerName = "Lin";
        role.phone = "13800001234";
        role.wxToken = "token-1234";
        // This role supplies the watermark text and the fields getRoleDetail answers with,
        // including wxToken sent as sdToken.
        UserRoleCache.saveUserRoleInfo(role);
        activity = open(base + "/orders");
        webView = activity.findViewById(R.id.webapi_web_view);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static WebActiviy open(String url) {
        // The title extra T is only the starting title; after the load finishes, the tests expect
        // the page's own title instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActiviy.class).putExtra("url", url).putExtra("title", "T");
        // setup() takes the activity through create, start and resume, so the WebView has already
        // been asked to load the URL.
        return Robolectric.buildActivity(WebActiviy.class, intent).setup().get();
    }

    private String title() {
        return ((TextView) activity.getTitlebar().findViewById(com.zenvotia.sdbridge.R.id.tv_title)).getText().toString();
    }

    private String watermarkText() {
        try {
            // Reads the private text field of the watermark drawer by reflection; if that field is
            // missing, the test fails with an AssertionError.
            java.lang.reflect.Field text = activity.mWaterView.getWaterMarkDrawUtils().getClass().getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(activity.mWaterView.getWaterMarkDrawUtils());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private boolean loading() {
        // Only VISIBLE counts as showing; GONE and INVISIBLE both read as hidden.
        return activity.findViewById(R.id.loading_root).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsItsUrlUnderThePageTitleWithOverlayWatermarkAndUserAgent() {
        assertEquals(base + "/orders", shadowOf(webView).getLastLoadedUrl());
        assertTrue("loading overlay while the page loads", loading());

        WebEngine.load(webView);
        // Idling the main looper for two seconds runs the title and overlay updates posted once
        // the load finished.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals("orders", title());
        assertFalse("overlay gone once the page finished", loading());
        assertTrue(webView.getSettings().getUserAgentString().endsWith("-#"));
        // The name and the last four digits of the cached phone 13800001234, joined by two spaces.
        assertEquals("Lin  1234", watermarkText());
    }

    @Test
    public void backGoesThroughThePageHistoryThenCloses() {
        WebEngine.load(webView);
        WebEngine.click(webView, base + "/detail");
        WebEngine.load(webView);
        assertEquals(base + "/detail", shadowOf(webView).getLastLoadedUrl());

        // With /orders then /detail in history, the first back returns to /orders and keeps the
        // screen; the second has no history left and finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void telLinkDials() {
        // A tel: link goes to the system as a VIEW intent, and the WebView keeps its page, as the
        // last loaded URL shows.
        WebEngine.click(webView, "tel:10086");

        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertEquals(base + "/orders", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void pageCallsShowToastShowLoadingAndShowNavBar() throws Exception {
        WebEngine.load(webView);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // Flags travel as strings such as "true" and "false" inside the JSON params.
        WebEngine.callBridge(webView, "invokeSyn", "showToast", "{\"message\":\"saved\"}");
        WebEngine.callBridge(webView, "invokeSyn", "showLoading", "{\"show\":\"true\"}");
        WebEngine.callBridge(webView, "invokeSyn", "showNavBar", "{\"isShow\":\"false\"}");
        ShadowLooper.idleMainLooper();

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertTrue(loading());
        assertEquals(View.GONE, activity.getTitlebar().getVisibility());
        // Idling three more seconds runs the delayed work the screen posted when the page turned
        // the overlay on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse("the overlay a page shows goes after three seconds", loading());
    }

    @Test
    public void nativeCallIntoThePageGetsThePagesAnswer() {
        WebEngine.load(webView);
        List<Object> answers = new ArrayList<>();
        // A call to the page's refresh method with no arguments.
        DSParams params = DSParams.newDSParams().method("refresh").params(new HashMap<String, String>()).build();

        // The webapi/js_asyn route turns the call into script run on this screen's WebView; each
        // value the page returns is added to answers.
        AssistantManager.getInstance().build("webapi/js_asyn").withParam("ds_params", params)
                .withParam("act_context", activity.activityHelper).startForResult(answers::add);

        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().startsWith("invokeAsyn(\"{"));
        // Robolectric runs no script, so the test plays the page and returns a JSON string through
        // the recorded callback; it reaches answers unchanged.
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("\"done\"");
        assertEquals(Collections.singletonList("\"done\""), answers);
    }

    @Test
    public void getRoleDetailAnswersWithTheCachedRoleOrWithoutOne() throws Exception {
        WebEngine.load(webView);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Stdout is captured during the call so the log can be searched for the token; the finally
        // block restores it even when waitFor fails.
        System.setOut(new PrintStream(log, true));
        try {
            WebEngine.callBridge(webView, "invokeAsyn", "getRoleDetail", "{}");
            // getRoleDetail is answered asynchronously, so the test polls until some script has
            // been evaluated.
            waitFor("the page's answer", () -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        } finally {
            System.setOut(out);
        }

        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onNativeAnswer("));
        // The answer is JSON inside a script string literal, so each quote appears escaped, as in
        // \"roleCode\":2; sdToken carries the cached wxToken.
        assertTrue(answer, answer.contains("\\\"volunteerName\\\":\\\"Lin\\\"") && answer.contains("\\\"roleCode\\\":2")
                && answer.contains("\\\"sdToken\\\":\\\"token-1234\\\""));
        assertFalse("the token stays out of the log", log.toString().contains("token-1234"));

        UserRoleCache.clearUserRoleInfo();
        WebEngine.callBridge(webView, "invokeAsyn", "getRoleDetail", "{}");
        // The last evaluated script is already non-null from the first call, so the wait is for it
        // to change.
        waitFor("the answer with no role", () -> !answer.equals(shadowOf(webView).getLastEvaluatedJavascript()));
        // With no cached role the answer is a result_code of "0" and an empty message.
        assertEquals("onNativeAnswer(\"{\\\"result_code\\\":\\\"0\\\",\\\"message\\\":\\\"\\\"}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void aPagesCameraRequestIsGrantedOnlyWhenTheUserAgrees() {
        List<String> granted = new ArrayList<>();
        // Records what grant receives; deny does nothing, so granted stays empty unless the
        // request is granted.
        PermissionRequest request = new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse(base);
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE};
            }

            @Override
            public void grant(String[] resources) {
                granted.addAll(Arrays.asList(resources));
            }

            @Override
            public void deny() {
            }
        };

        shadowOf(webView).getWebChromeClient().onPermissionRequest(request);
        // The request alone grants nothing; the screen first asks the user in a dialog.
        assertTrue(granted.isEmpty());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted);
    }

    @Test
    public void aClosedScreenTakesNoMoreTitles() {
        // each screen's title stream is subscribed to at once, in the screens' order
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            WebView open = open(base + "/open").findViewById(R.id.webapi_web_view);
            ActivityController<WebActiviy> closed = Robolectric.buildActivity(WebActiviy.class,
                    new Intent(RuntimeEnvironment.getApplication(), WebActiviy.class).putExtra("url", base + "/closed")).setup();
            // This second screen is created and then fully destroyed, while the first stays open.
            closed.pause().stop().destroy();

            // A destroyed screen that still listened would record this URL as its mCurrentPageUrl.
            WebApiManager.getInstance().setPageUrl(base + "/open");
            WebEngine.load(open);
            ShadowLooper.idleMainLooper();

            assertNull(closed.get().mCurrentPageUrl);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void closeWebViewFinishesTheScreen() throws Exception {
        WebEngine.callBridge(webView, "invokeSyn", "closeWebView", "{}");
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
    }
}
