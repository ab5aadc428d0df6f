// Stand-in for FlutterBoost (com.idlefish.flutterboost), the host of the app's Flutter pages, which
// cannot run on the JVM. setup() creates one engine stand-in and hands it to the app's callback;
// open() asks the app's delegate to push the Flutter route, as FlutterBoost does. The Dart side's
// route calls arrive on the engine's channel "flutter_boost" (pushNativeRoute, pushFlutterRoute,
// popRoute with {pageName, arguments, uniqueId}) and reach the delegate.
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class FlutterBoost {
    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterBoostDelegate delegate;
    private FlutterEngine engine;
    private Activity topActivity;

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, FlutterBoostDelegate delegate, Callback callback) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        // Unlike FlutterBoost, which starts Dart on its engine, no Dart runs here, so route calls
        // reach the handler below only when something sends them on the executor.
        engine = new FlutterEngine(application);
        new MethodChannel(engine.getDartExecutor(), "flutter_boost").setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            @SuppressWarnings("unchecked")
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                Map<String, Object> args = (Map<String, Object>) call.arguments;
                FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                        .pageName((String) args.get("pageName"))
                        .arguments((Map<String, Object>) args.get("arguments"))
                        .uniqueId((String) args.get("uniqueId"))
                        .build();
                if ("pushNativeRoute".equals(call.method)) {
                    FlutterBoost.this.delegate.pushNativeRoute(options);
                    result.success(null);
                } else if ("pushFlutterRoute".equals(call.method)) {
                    open(options);
                    result.success(null);
                } else if ("popRoute".equals(call.method)) {
                    result.success(FlutterBoost.this.delegate.popRoute(options));
                } else {
                    result.notImplemented();
                }
            }
        });
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return topActivity;
    }

    public void open(FlutterBoostRouteOptions options) {
        delegate.pushFlutterRoute(options);
    }

    public interface Callback {
        void onStart(FlutterEngine engine);
    }
}
