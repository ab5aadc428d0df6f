/*
 * Robolectric tests that drive the app's Flutter method channels directly on a binary messenger,
 * as Dart code would, and check the replies and side effects. Helpers build argument maps and
 * invoke method "call" with a {method, params} map. send returns the reply holder at once, so a
 * test can act, such as answering a permission screen, before the answer arrives. call blocks with
 * waitFor until a reply exists and casts it to a map. Local HTTP servers stand behind the network
 * channels, and each test stops its server in a finally block.
 */
package com.cynebex.crm.flutter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.cynebex.crm.ConsentedApplication;
import com.cynebex.crm.web.WebActiviy;
import com.idlefish.flutterboost.FlutterBoost;
import com.sun.net.httpserver.HttpServer;
import com.zenvotia.module.common.permission.TransparentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import flutter.bridge.FlutterChannelPlugin;
import flutter.bridge.HybridChannelManager;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import plugin.net.NetPlugin;
import storage.StorageFlutterPlugin;

import static com.cynebex.crm.TestSupport.nextStarted;
import static com.cynebex.crm.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The app's channels, driven as the Dart side drives them on the engine's messenger. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConsentedApplication.class)
public class FlutterChannelsTest {

    /**
     * Pairs alternating keys and values, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd argument
     * count throws ArrayIndexOutOfBoundsException at the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A call on one of the app's channels ({method, params}); its answer arrives as the Dart side gets it. */
    private static AtomicReference<Object> send(BinaryMessenger messenger, String channel, Map<String, Object> arguments) {
        // The holder stays null until an answer comes. Error and not-implemented answers are
        // stored too, so waiting for non-null ends on any kind of reply.
        AtomicReference<Object> reply = new AtomicReference<>();
        new MethodChannel(messenger, channel).invokeMethod("call", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply.set(result);
            }

            @Override
            public void error(String code, String message, Object details) {
                // An error becomes a map with error and message keys, so tests read it the same
                // way as a success result.
                reply.set(map("error", code, "message", message));
            }

            @Override
            public void notImplemented() {
                // A not-implemented answer is stored as a plain string, so call's cast to Map
                // throws ClassCastException for a channel without a handler.
                reply.set("not implemented");
            }
        });
        return reply;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> call(BinaryMessenger messenger, String channel, Map<String, Object> arguments) {
        AtomicReference<Object> reply = send(messenger, channel, arguments);
        // Channels may answer from other threads, so the main looper is idled until a reply
        // arrives or TestSupport's ten-second limit fails the test.
        waitFor("an answer on " + channel, () -> reply.get() != null);
        return (Map<String, Object>) reply.get();
    }

    private static Map<String, Object> call(String channel, String method, Map<String, Object> params) {
        // Sends on the FlutterBoost engine's Dart executor, wrapping method and params in the
        // {method, params} argument map.
        return call(FlutterBoost.instance().getEngine().getDartExecutor(), channel, map("method", method, "params", params));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sdNetGetsFromALocalServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/orders", exchange -> {
            // The body echoes two facts as strings: whether the query holds page=2, and the app-id
            // header. This shows that the params map was sent as a query string and that the
            // app-id header was added.
            byte[] body = ("{\"result_code\":\"0\",\"message\":\"ok\",\"data\":{\"query\":\""
                    + exchange.getRequestURI().getQuery().contains("page=2") + "\",\"appId\":\""
                    + exchange.getRequestHeaders().getFirst("app-id") + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/orders";
            Map<String, Object> reply = call("sd-net", "get", map("url", url, "method", "GET", "params", map("page", "2"), "header", map()));

            Map<String, Object> result = (Map<String, Object>) reply.get("result");
            // The JSON result_code "0" comes back as the number code, compared here as the double
            // 0.0.
            assertEquals(0.0, result.get("code"));
            assertEquals("ok", result.get("msg"));
            assertEquals("true", ((Map<String, Object>) result.get("data")).get("query"));
            assertEquals("android", ((Map<String, Object>) result.get("data")).get("appId"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sdNetDownloadOfAMissingFileSendsAnErrorEvent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets 404, and the length -1 means no response body is sent.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            AtomicReference<Object> event = new AtomicReference<>();
            FlutterBoost.instance().getEngine().getDartExecutor().send("download", new MethodCall("listen", null), event::set);
            // The apk url is answered 404, so the download fails and its error goes to the
            // download listener registered just before.
            call("sd-net", "download", map("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk"));

            waitFor("the download's event", () -> event.get() != null);
            assertEquals("-3", ((MethodChannel.FlutterError) event.get()).code);
        } finally {
            server.stop(0);
        }
    }

    /** The hybrid net module: numbers keep their written form, set cookies go along, an error status frees the connection. */
    @Test
    @SuppressWarnings("unchecked")
    public void hybridNetSendsNumbersAsWrittenWithTheCookiesSet() throws Exception {
        List<Integer> ports = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Records each request's client port; two requests with equal ports were served over
            // one reused connection.
            ports.add(exchange.getRemoteAddress().getPort());
            // Echoes the raw query, the v header and the Cookie header. Only /orders gets 200; any
            // other path gets 404 with the same body.
            byte[] body = ("{\"query\":\"" + exchange.getRequestURI().getQuery() + "\",\"v\":\"" + exchange.getRequestHeaders().getFirst("v")
                    + "\",\"cookie\":\"" + exchange.getRequestHeaders().getFirst("Cookie") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/orders") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            BinaryMessenger messenger = HybridChannelManager.getInstance().messenger;
            // initSDK sets the host, the public parameter n=5 and the public header v=2 that later
            // net calls carry.
            call(messenger, "sd_hybrid_channel_send", map("module", "net", "method", "initSDK",
                    "params", map("host", base, "publicParameters", map("n", 5), "publicHeaders", map("v", 2))));
            Map<String, Object> cookies = call(messenger, "sd_hybrid_channel_send", map("module", "net", "method", "setCookie",
                    "params", map("cookies", Arrays.asList(map("domain", "127.0.0.1", "name", "a", "value", "b"),
                            map("domain", "webhttp", "name", "c", "value", "d", "expires", 1893456000000L)))));
            Map<String, Object> reply = call(messenger, "sd_hybrid_channel_send", map("module", "net", "method", "net",
                    "params", map("url", base + "/orders", "method", "get", "parameters", map("page", 2))));

            assertEquals(0, ((Map<String, Object>) cookies.get("result")).get("error"));
            Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) reply.get("result")).get("data");
            // The number 2 arrives as page=2, not page=2.0, and the public parameter n=5 follows
            // the call's own parameters.
            assertEquals("page=2&n=5", data.get("query"));
            assertEquals("2", data.get("v"));
            assertEquals("a=b", data.get("cookie"));

            // Two calls to /gone are each answered 404. Recorded requests 1 and 2 must then share
            // a client port, showing the connection was released after the error and reused.
            call(messenger, "sd_hybrid_channel_send", map("module", "net", "method", "net", "params", map("url", base + "/gone", "method", "get")));
            call(messenger, "sd_hybrid_channel_send", map("module", "net", "method", "net", "params", map("url", base + "/gone", "method", "get")));
            assertEquals(ports.get(1), ports.get(2));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void sdToastShowsTheText() {
        call("sd-toast", "showShort", map("content", "saved"));

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdToastWithoutContentAnswersTheErrorAndShowsNothing() {
        // An empty content string is refused: the reply carries the error code and the message,
        // and no toast appears.
        Map<String, Object> reply = call("sd-toast", "showShort", map("content", ""));

        assertEquals("error", reply.get("error"));
        assertEquals("输出内容不能为空", reply.get("message"));
        assertNull(ShadowToast.getLatestToast());
    }

    /** The permission screen asks for the camera; the channel answers what the user chose. */
    @Test
    @SuppressWarnings("unchecked")
    public void sdCameraPermissionAnswersTrueOnGrantAndFalseOnDeny() {
        BinaryMessenger messenger = FlutterBoost.instance().getEngine().getDartExecutor();
        String[] camera = {Manifest.permission.CAMERA};
        // Uses send, not call, because the answer comes only after the permission screen reports
        // the user's choice.
        AtomicReference<Object> granted = send(messenger, "sd-camera-permission", map("method", "request"));
        // The channel starts TransparentActivity. The test builds it from that started intent and
        // passes it the permission result for request code 1000 directly.
        Robolectric.buildActivity(TransparentActivity.class, nextStarted()).setup().get()
                .onRequestPermissionsResult(1000, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("the grant", () -> granted.get() != null);
        assertEquals(true, ((Map<String, Object>) granted.get()).get("result"));

        AtomicReference<Object> denied = send(messenger, "sd-camera-permission", map("method", "request"));
        Robolectric.buildActivity(TransparentActivity.class, nextStarted()).setup().get()
                .onRequestPermissionsResult(1000, camera, new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the denial", () -> denied.get() != null);
        assertEquals(false, ((Map<String, Object>) denied.get()).get("result"));
    }

    @Test
    public void sdOpenNativeOpensTheWebScreenAndAnswers() {
        // The reply echoes the method name, and the started web screen receives the url and title
        // as intent extras.
        Map<String, Object> reply = call("sd-opennative", "openWebView", map("url", "http://127.0.0.1/page", "title", "Orders"));

        assertEquals("openWebView", reply.get("method"));
        Intent web = nextStarted();
        assertEquals(WebActiviy.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", web.getStringExtra("url"));
        assertEquals("Orders", web.getStringExtra("title"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hybridDataModuleSavesThenReadsBack() {
        BinaryMessenger messenger = HybridChannelManager.getInstance().messenger;
        // Both calls use type 1 and dataType String. The read call passes an empty data value and
        // gets back what save stored under the key city.
        Map<String, Object> saved = call(messenger, "sd_hybrid_channel_send", map("module", "data", "method", "save",
                "params", map("type", 1, "key", "city", "dataType", "String", "data", "Hangzhou")));
        Map<String, Object> read = call(messenger, "sd_hybrid_channel_send", map("module", "data", "method", "read",
                "params", map("type", 1, "key", "city", "dataType", "String", "data", "")));

        assertEquals(true, ((Map<String, Object>) saved.get("result")).get("data"));
        assertEquals("Hangzhou", ((Map<String, Object>) read.get("result")).get("data"));
        assertEquals(0, ((Map<String, Object>) read.get("result")).get("error"));
    }

    /** The engine detaches its plugins and attaches them again: the hybrid channel still answers. */
    @Test
    @SuppressWarnings("unchecked")
    public void hybridChannelAnswersAfterThePluginsAttachAgain() {
        BinaryMessenger messenger = HybridChannelManager.getInstance().messenger;
        // All three plugins share one binding on the hybrid messenger, so detaching and attaching
        // again happen on the messenger the hybrid channel uses.
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger);
        FlutterPlugin[] plugins = {new FlutterChannelPlugin(), new NetPlugin(), new StorageFlutterPlugin()};
        for (FlutterPlugin plugin : plugins) {
            plugin.onAttachedToEngine(binding);
        }
        for (FlutterPlugin plugin : plugins) {
            plugin.onDetachedFromEngine(binding);
        }
        // After the plugins detach, attaching them again must register their handlers anew; the
        // save below checks that the hybrid channel still answers.
        for (FlutterPlugin plugin : plugins) {
            plugin.onAttachedToEngine(binding);
        }

        Map<String, Object> saved = call(messenger, "sd_hybrid_channel_send", map("module", "data", "method", "save",
                "params", map("type", 1, "key", "city", "dataType", "String", "data", "Hangzhou")));
        assertEquals(true, ((Map<String, Object>) saved.get("result")).get("data"));
    }

    @Test
    public void closedContainerLeavesTheEventBus() {
        ActivityController<SdCrmFlutterActivity> page = Robolectric.buildActivity(SdCrmFlutterActivity.class).setup();
        page.destroy();

        // Destroying the container must remove it from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(page.get()));
    }
}
