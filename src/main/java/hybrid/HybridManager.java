/*
 * Sets up FlutterBoost with a delegate that routes between native and Flutter pages. init takes
 * the app's BasePageDelegate and registers callbacks. Popping a page finishes the current activity
 * and passes its arguments to Router under the route's unique id. A native route becomes
 * RouteParams for the delegate's handleRoute. A Flutter route launches the delegate's page class
 * on a cached engine. When the engine starts, it is handed to delegate.onEngineCreated.
 */
package hybrid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

public class HybridManager {
    public static HybridManager instance;

    /**
     * Lazy singleton created on first use, with the check repeated under the class lock so two
     * threads do not both construct it.
     */
    public static HybridManager getInstance() {
        if (instance == null) {
            synchronized (HybridManager.class) {
                if (instance == null) {
                    instance = new HybridManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application, final BasePageDelegate delegate) {
        // Rejects a null delegate before setup, so no FlutterBoost callbacks are registered that
        // would dereference it.
        if (delegate == null) {
            throw new IllegalArgumentException("hybirdDelegate is null");
        }


        FlutterBoost.instance().setup(application, new FlutterBoostDelegate() {
            @Override
            public boolean popRoute(FlutterBoostRouteOptions options) {
                try {
                    // With no current activity nothing is finished and no result is sent, so the
                    // caller's callback stays registered in Router.
                    if (FlutterBoost.instance().currentActivity() != null) {
                        Activity activity = FlutterBoost.instance().currentActivity();
                        activity.finish();

                        // native 发起的路由调用返回回调
                        // The result goes back to Router under this id, and Router delivers it at
                        // most once.
                        String id = options.uniqueId();
                        Map<String, Object> result = options.arguments();
                        Router.getInstance().onResult(id, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reports the pop as handled in every case, including when an exception was
                // printed and swallowed.
                return true;
            }

            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                try {
                    String url = options.pageName();
                    String id = options.uniqueId();
                    int requestCode = options.requestCode();
                    // The page name is parsed into a path and query parameters, and the request
                    // code and id are carried along for the native page.
                    RouteParams params = new RouteParams(url, requestCode, id);
                    // 路由处理
                    delegate.handleRoute(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                try {
                    if (FlutterBoost.instance().currentActivity() != null) {
                        Activity activity = FlutterBoost.instance().currentActivity();
                        Map<String, Object> params = options.arguments();
                        boolean clearTask = false;
                        // Router.pushRoute always stores this key as a Boolean; a value of another
                        // type makes the cast throw, the exception is caught below and no page is
                        // opened.
                        if (params.containsKey(Router.KEY_CLEAR_TASK)) {
                            clearTask = (boolean) params.get(Router.KEY_CLEAR_TASK);
                        }
                        FlutterBoostActivity.CachedEngineIntentBuilder builder = new FlutterBoostActivity.CachedEngineIntentBuilder(delegate.getPageClass());
                        builder.backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent);
                        // The cached engine outlives this activity, so other Flutter pages can
                        // reuse it.
                        builder.destroyEngineWithActivity(false);
                        // Chooses opaque or transparent from options.opaque(); this replaces the
                        // transparent mode set just above.
                        builder.backgroundMode(options.opaque() ? FlutterActivityLaunchConfigs.BackgroundMode.opaque : FlutterActivityLaunchConfigs.BackgroundMode.transparent);
                        builder.uniqueId(options.uniqueId());
                        builder.url(options.pageName());
                        builder.urlParams(params);
                        Intent intent = builder.build(activity);
                        if (clearTask) {
                            // With the flag set, the Flutter page starts a new task and the
                            // existing activities in it are cleared.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        // The request code from options.requestCode() is reused so the returning result can
                        // be matched.
                        activity.startActivityForResult(intent, options.requestCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new FlutterBoost.Callback() {
            @Override
            public void onStart(FlutterEngine engine) {
                // Forwards the engine started by FlutterBoost so the delegate can, for example,
                // register plugins on it.
                delegate.onEngineCreated(engine);
            }
        });
    }


}
