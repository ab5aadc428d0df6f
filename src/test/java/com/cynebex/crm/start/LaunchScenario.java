/*
 * Plays the Android activity manager by hand. It keeps a stack of activity controllers, launches
 * each started intent onto it, and runs the lifecycle of screens that finish. run turns one text
 * step into a click, typed text, a channel or bridge call, a back press and so on. Each known step
 * then calls settle, which passes time, pushes started screens, pops finished ones and replays web
 * views' page loads until nothing changes. show follows, printing the view tree, dialogs, new
 * scripts and toasts and saving a PNG. The stack, the task, the toast and script trackers and the
 * screenshot counter are shared by these methods across the whole run.
 */
package com.cynebex.crm.start;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cynebex.crm.WebEngine;
import com.cynebex.crm.splash.SplashActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test (its name matches none of surefire's patterns): StartApp runs it through JUnitCore to
 * start the app under Robolectric. The application is created from the manifest, the launcher
 * activity is launched, and every activity the app starts is launched in turn. After each step the
 * screen (activity, dialogs, last toast) is printed and saved as a PNG. Steps come from the
 * system property start.commands (separated by ';') and then from standard input; "help" lists
 * them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScenario {
    /**
     * The last controller is the screen on top. settle adds started screens and removes finishing
     * ones; top and show read it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The app's only task. Once the app finishes and removes it, settle finishes every screen on
     * the stack.
     */
    private final ActivityManager.AppTask task = ShadowAppTask.newInstance();
    /**
     * Numbers the screenshots; it is incremented before use, so the first file is screen-1.png.
     */
    private int shots;
    /**
     * Compared by identity, so the same toast is printed once. A new toast with the same text is
     * still printed.
     */
    private android.widget.Toast lastToast;
    /**
     * The url each web view last had replayed by loadPages. Weak keys let views of destroyed
     * screens go.
     */
    private final Map<WebView, String> pages = new java.util.WeakHashMap<>();
    /**
     * The last script show printed for each web view, so a script is printed only when it changes.
     */
    private final Map<WebView, String> scripts = new java.util.WeakHashMap<>();

    @Test
    public void launch() throws Exception {
        long t0 = System.nanoTime();
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setAppTasks(Collections.singletonList(task));
        // Prints the extras of every local broadcast with this permission action, so permission
        // results show up in the output.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                System.out.println("  permission result: " + intent.getExtras());
            }
        }, new IntentFilter("com.zenvotia.permission"));
        // The launcher screen is built directly; the settle that follows launches whatever it
        // starts.
        stack.add(Robolectric.buildActivity(SplashActivity.class).setup());
        settle(0);
        System.out.printf("started %s in %d ms%n", top().getClass().getName(), (System.nanoTime() - t0) / 1_000_000);
        show();
        // With the property unset, the split yields one empty string, which is skipped. A step
        // returning false ends the run before standard input is read.
        for (String command : System.getProperty("start.commands", "").split(";")) {
            if (!command.trim().isEmpty() && !run(command.trim())) {
                return;
            }
        }
        // Standard input is read only when start.stdin is exactly "true", ignoring case, as
        // Boolean.getBoolean requires.
        if (!Boolean.getBoolean("start.stdin")) {
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("> commands: help, show, click <id>, type <id> <text>, wait <ms>, open <activity> [extras], permission grant|deny, back, channel, hybrid, invoke, listen, quit");
        String line;
        while ((line = in.readLine()) != null) {
            if (!line.trim().isEmpty() && !run(line.trim())) {
                return;
            }
        }
    }

    /** Runs one step; false ends the run. */
    private boolean run(String command) throws Exception {
        System.out.println("> " + command);
        // At most three parts: the step, its first argument and the rest with spaces kept. For
        // example, "type et_code 12 34" gives the parts "type", "et_code" and "12 34".
        String[] parts = command.split("\\s+", 3);
        switch (parts[0]) {
            case "quit":
                return false;
            case "show":
                break;
            case "click":
                find(parts[1]).performClick();
                break;
            case "type":
                ((TextView) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
                break;
            case "wait":
                settle(Long.parseLong(parts[1]));
                break;
            case "open":
                // an activity started by intent, as the host starts it, with the extras given
                Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (parts.length > 2) {
                    // The extras JSON object maps each value by kind: an array becomes a String[]
                    // extra, a boolean a boolean extra, and anything else its text. So
                    // {"id":5,"ok":true} gives the string "5" and the boolean true.
                    for (Map.Entry<String, JsonElement> extra : JsonParser.parseString(parts[2]).getAsJsonObject().entrySet()) {
                        JsonElement value = extra.getValue();
                        if (value.isJsonArray()) {
                            open.putExtra(extra.getKey(), new com.google.gson.Gson().fromJson(value, String[].class));
                        } else if (value.getAsJsonPrimitive().isBoolean()) {
                            open.putExtra(extra.getKey(), value.getAsBoolean());
                        } else {
                            open.putExtra(extra.getKey(), value.getAsString());
                        }
                    }
                }
                RuntimeEnvironment.getApplication().startActivity(open);
                break;
            case "permission":
                // the user's answer to the system's permission dialog
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                // Every permission in the last request gets the same answer, granted or denied.
                int[] answers = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(answers, parts[1].equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                // Delivered straight to the top activity's callback, as the system would after its
                // dialog.
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                break;
            case "back":
                top().onBackPressed();
                break;
            case "invoke":
                // The third part splits into a method and optional JSON arguments. With none,
                // json("null") gives null arguments, so "invoke ch getX" sends getX with null.
                send(parts[1], parts[2].split("\\s+", 2)[0], json(parts[2].contains(" ") ? parts[2].split("\\s+", 2)[1] : "null"));
                break;
            case "channel":
                // Wraps the method and params in one map and sends it as method "call" on the
                // named channel.
                Map<String, Object> call = new HashMap<>();
                call.put("method", parts[2].split("\\s+", 2)[0]);
                call.put("params", json(parts[2].contains(" ") ? parts[2].split("\\s+", 2)[1] : "null"));
                send(parts[1], "call", call);
                break;
            case "hybrid":
                // Like channel, but it adds the module and always uses the same channel name.
                Map<String, Object> message = new HashMap<>();
                message.put("module", parts[1]);
                message.put("method", parts[2].split("\\s+", 2)[0]);
                message.put("params", json(parts[2].contains(" ") ? parts[2].split("\\s+", 2)[1] : "null"));
                send("sd_hybrid_channel_send", "call", message);
                break;
            case "js":
            case "jsasync":
                // js calls the bridge's invokeSyn, jsasync its invokeAsyn, with "{}" as params
                // when none are given.
                page(parts[0].equals("js") ? "invokeSyn" : "invokeAsyn", parts[1], parts.length > 2 ? parts[2] : "{}");
                break;
            case "link":
                WebEngine.click(webView(), parts[1]);
                break;
            case "sdk":
                // The object the page sees as sdJsBridge. The answer is directed to the callback
                // named onSdkAnswer.
                Object sdk = shadowOf(webView()).getJavascriptInterface("sdJsBridge");
                ((com.zenvotia.jsbirdge.sdk.SimpleJsBridge) sdk).call(parts[1], parts.length > 2 ? parts[2] : "{}", "onSdkAnswer");
                break;
            case "listen":
                messenger().send(parts[1], new MethodCall("listen", null), reply -> System.out.println("  event " + parts[1] + ": " + reply));
                break;
            default:
                System.out.println("unknown command; try: show, click <id>, type <id> <text>, wait <ms>, open <activity class> [extras json], permission grant|deny, back, "
                        + "channel <name> <method> [params json], hybrid <module> <method> [params json], "
                        + "invoke <channel> <method> [arguments json], listen <event channel>, "
                        + "js|jsasync <method> [params json] (the page's bridge), sdk <method> [params json] (the page SDK), "
                        + "link <url> (a tap on a link of the page), quit");
                // An unknown step returns without settling or showing, and the run goes on.
                return true;
        }
        // Every known step ends here, so each one is followed by settling and a screen print.
        settle(0);
        show();
        return true;
    }

    /** The web view on screen. */
    private WebView webView() {
        // Searches only the top screen's views, and stops at the first web view found.
        WebView view = findWebView(top().getWindow().getDecorView());
        if (view == null) {
            throw new IllegalStateException("no web view on screen");
        }
        return view;
    }

    /**
     * Depth first in child order. Returns null when the tree holds no web view.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the page's bridge object as the page's script does (see WebEngine.callBridge). */
    private void page(String name, String method, String params) throws Exception {
        System.out.println("  bridge answered " + WebEngine.callBridge(webView(), name, method, params));
    }

    /** The Flutter engine's messenger, on which the app's channels listen. */
    private static BinaryMessenger messenger() {
        // The executor of FlutterBoost's engine. Channels registered there receive what is sent
        // here as if it came from Dart.
        return FlutterBoost.instance().getEngine().getDartExecutor();
    }

    /** Sends a method call on a channel as the Dart side does, and prints the answer. */
    private static void send(String channel, String method, Object arguments) {
        // Whichever callback the handler answers with prints the reply. If the handler answers
        // later, the reply is printed then.
        new MethodChannel(messenger(), channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                System.out.println("  reply " + channel + ": " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                System.out.println("  error " + channel + ": " + code + " " + message);
            }

            @Override
            public void notImplemented() {
                System.out.println("  not implemented: " + channel);
            }
        });
    }

    /** JSON as the Dart side's codec hands it over: maps, lists, strings, booleans, ints and doubles. */
    private static Object json(String text) {
        // Malformed text makes the parser throw, which ends the run.
        return value(JsonParser.parseString(text));
    }

    private static Object value(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), value(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(value(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double number = primitive.getAsDouble();
            // A whole number written without a point becomes an int when it fits, else a long.
            // Anything else stays a double. So 3 gives Integer 3, 3000000000 gives a Long, and 3.0
            // gives Double 3.0 because its text has a point.
            if (number == Math.rint(number) && !primitive.getAsString().contains(".")) {
                long integer = primitive.getAsLong();
                // Casting to int truncates, so the two values are equal only within int range.
                return integer == (int) integer ? (Object) (int) integer : (Object) integer;
            }
            return number;
        }
        return primitive.getAsString();
    }

    private Activity top() {
        // Null once every screen has closed, which show reports as the app having finished.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Lets time pass on the main looper, then launches what the app started and drops what it
     * finished, until nothing changes.
     */
    private void settle(long millis) throws InterruptedException {
        // The given time passes first, so delayed posts such as countdowns fire.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Twenty rounds of 25 ms give at least half a second of real time for answers to be
        // posted.
        for (int i = 0; i < 20; i++) {
            // requests run on background threads and answer on the main looper
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        boolean changed = true;
        // Each pass handles one started intent and all finished screens. Passes repeat until one
        // starts nothing, closes nothing and loads no page.
        while (changed) {
            changed = false;
            // An intent naming a class that cannot be loaded is printed and dropped. One with no
            // component is printed as started outside the app.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // With CLEAR_TASK every screen below is finished too; the removal loop below
                    // pops them in this same pass.
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        for (ActivityController<? extends Activity> controller : stack) {
                            controller.get().finish();
                        }
                    }
                    // as Android does: the screen beneath is paused, the new one shown, then the one beneath stopped
                    ActivityController<? extends Activity> beneath = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    if (beneath != null) {
                        beneath.stop();
                    }
                } catch (ClassNotFoundException e) {
                    System.out.println("not an app activity: " + next);
                }
                changed = true;
            } else if (next != null) {
                System.out.println("started outside the app: " + next);
                changed = true;
            }
            // a closed top screen is paused, the one beneath restarted and resumed, then the closed one
            // stopped and destroyed; the screens beneath the top are stopped already
            ActivityController<? extends Activity> closed = null;
            // Walks from the top down. Only a finishing top screen gets the paused,
            // restarted-beneath, stopped order; any other finishing screen is destroyed directly.
            // With [A, B, C] where A and C finish: C is paused and held, A destroyed, B restarted
            // and resumed, then C stopped and destroyed.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (shadowOf(task).isFinishedAndRemoved()) {
                    stack.get(i).get().finish();
                }
                if (stack.get(i).get().isFinishing()) {
                    if (closed == null && i == stack.size() - 1) {
                        closed = stack.remove(i).pause();
                    } else {
                        stack.remove(i).destroy();
                    }
                    changed = true;
                }
            }
            if (closed != null) {
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                closed.stop().destroy();
            }
            // Runs what the lifecycle calls posted before the top screen's web views are checked.
            ShadowLooper.idleMainLooper();
            // A replayed page load counts as a change, so screens it starts are launched by
            // another pass.
            if (!stack.isEmpty() && loadPages(top().getWindow().getDecorView())) {
                changed = true;
            }
        }
    }

    /** Plays the web engine for every web view whose url changed; true when one did. */
    private boolean loadPages(View v) {
        // A web view is replayed only when its last loaded url differs from the one recorded, so
        // loading the same url twice in a row is not replayed. The |= keeps visiting every child
        // after a hit.
        boolean loadedOne = false;
        if (v instanceof WebView) {
            String url = shadowOf((WebView) v).getLastLoadedUrl();
            if (url != null && !url.equals(pages.get(v))) {
                pages.put((WebView) v, url);
                WebEngine.load((WebView) v);
                return true;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                loadedOne |= loadPages(((ViewGroup) v).getChildAt(i));
            }
        }
        return loadedOne;
    }

    private View find(String idName) {
        // Looks in the app's package first, then in the framework's, so ids such as a dialog's
        // android button ids also resolve.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) {
            id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "android");
        }
        // Showing dialogs are searched before the activity, so a dialog over the screen takes the
        // click. An id found in neither makes this throw.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        View view = top().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view #" + idName + " on screen");
        }
        return view;
    }

    private void show() throws Exception {
        Activity activity = top();
        System.out.println("== screen: " + (activity == null ? "none (the app finished)" : activity.getClass().getName()));
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        dump(root, 1);
        // At least 1×1, because a bitmap cannot have zero width or height, as with a screen not
        // yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                System.out.println("  dialog " + dialog.getClass().getName());
                dump(decor, 2);
                // Each dialog is sized at most to the screen and drawn centred over it. With the
                // 360dp xhdpi screen, 720 px wide, a 600 px dialog is shifted 60 px right.
                decor.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
                decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
                canvas.save();
                canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
                decor.draw(canvas);
                canvas.restore();
            }
        }
        WebView page = findWebView(root);
        // Prints the page's last evaluated script only when it differs from what was printed
        // before.
        if (page != null && shadowOf(page).getLastEvaluatedJavascript() != null
                && !shadowOf(page).getLastEvaluatedJavascript().equals(scripts.get(page))) {
            scripts.put(page, shadowOf(page).getLastEvaluatedJavascript());
            System.out.println("  page ran " + scripts.get(page));
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        // The directory comes from start.screenshots, default target/start, and is created when
        // missing.
        File file = new File(System.getProperty("start.screenshots", "target/start"), "screen-" + (++shots) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        // A view that is not visible is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        // Only positive ids are looked up; a generated id has no entry name and its lookup throws.
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id without a name
            }
        }
        // Non-empty text is printed in quotes after the class and id.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof WebView) {
            sb.append(" url=").append(shadowOf((WebView) v).getLastLoadedUrl());
        }
        System.out.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
