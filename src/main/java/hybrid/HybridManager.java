package hybrid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import h.h.a.f0;
import h.h.a.g0;
import h.h.a.i0;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import k.a.d.a.i_2;

public class HybridManager {
    public static HybridManager instance;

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

    /**
     * A null delegate is rejected before anything is registered, so the callbacks below can use it
     * without checks.
     */
    public void init(Application application, final BasePageDelegate delegate) {
        if (delegate == null) {
            throw new IllegalArgumentException("hybirdDelegate is null");
        }


        f0.g().l(application, new g0() {
            @Override
            public boolean a(i0 options) {
                try {
                    if (f0.g().d() != null) {
                        Activity activity = f0.g().d();
                        activity.finish();

                        // native 发起的路由调用返回回调
                        options.d();
                        // The result goes back to Router under this id, and Router delivers it at
                        // most once.
                        String id = options.e();
                        Map<String, Object> result = options.a();
                        Router.getInstance().onResult(id, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void b(i0 options) {
                try {
                    // The url, request code and id are wrapped into RouteParams for the delegate.
                    // Any exception from handleRoute is printed and dropped.
                    String url = options.c();
                    String id = options.e();
                    int requestCode = options.d();
                    RouteParams params = new RouteParams(url, requestCode, id);
                    // 路由处理
                    delegate.handleRoute(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void c(i0 options) {
                try {
                    if (f0.g().d() != null) {
                        Activity activity = (Activity) f0.g().d();
                        Map<String, Object> params = options.a();
                        // The key is set as a Boolean by Router.pushRoute, so this cast holds. A
                        // missing key leaves it false.
                        boolean clearTask = false;
                        if (params.containsKey(Router.KEY_CLEAR_TASK)) {
                            clearTask = (boolean) params.get(Router.KEY_CLEAR_TASK);
                        }
                        FlutterBoostActivity.a builder = new FlutterBoostActivity.a(delegate.getPageClass());
                        builder.a(i_2.transparent);
                        builder.c(false);
                        builder.a(options.b() ? i_2.opaque : i_2.transparent);
                        builder.d(options.e());
                        builder.e(options.c());
                        builder.f(params);
                        Intent intent = builder.b(activity);
                        // NEW_TASK with CLEAR_TASK starts the page as the root of a fresh task and
                        // finishes the activities already there.
                        if (clearTask) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        // The request code from options.d() is reused so the returning result can
                        // be matched.
                        activity.startActivityForResult(intent, options.d());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new f0.b() {
            @Override
            public void a(FlutterEngine engine) {
                delegate.onEngineCreated(engine);
            }
        });
    }


}
