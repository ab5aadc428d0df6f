/*
 * Runs app-wide startup for the given Application: plants a logger tree, registers web API
 * handlers, applies reflective hidden-API tweaks, sets up the hybrid Flutter layer, then
 * initialises login with a provider that supplies request parameters. The Application is saved in
 * a public field before any step runs, and the hybrid and login steps read it from there. INSTANCE
 * is created eagerly and returned by getInstance.
 */
package app.crm.bootstrap;

import android.app.Application;
import android.text.TextUtils;

import app.bridge.webapi.WebApiHandlers;
import app.flutter.FlutterSetup;
import app.crm.login.UserRoleCache;
import com.cynebex.crm.flutter.SdCrmFlutterActivity;
import com.cynebex.crm.model.UserRoleInfo;

import app.sdk.login.LoginManager;
import verifycode.api.ParamsProvider;

import hybrid.BasePageDelegate;
import hybrid.HybridManager;
import hybrid.RouteParams;

import io.flutter.embedding.engine.FlutterEngine;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class AppInitializer {

    public Application application;
    public static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        // Stored first because the hybrid and login setup below read this.application rather than
        // the parameter.
        this.application = application;

        initLogger();

        WebApiHandlers.registerAll();

        unlockHiddenApi();

        // 初始化混合代码
        HybridManager.getInstance().init(this.application, new BasePageDelegate(SdCrmFlutterActivity.class) {
            @Override
            public void onEngineCreated(FlutterEngine flutterEngine) {
                super.onEngineCreated(flutterEngine);
                // super runs first; FlutterSetup.register then receives the same engine.
                FlutterSetup.register(flutterEngine);
            }

            @Override
            public void handleRoute(RouteParams params) {
            }
        });

        // 初始化登录
        LoginManager.getInstance().init(this.application, "WECHAT_APP_ID_PLACEHOLDER", "none");

        // getParams rebuilds the map from UserRoleCache on every call, so a token cached after
        // startup is picked up without registering again.
        LoginManager.getInstance().setParamsProvider(new ParamsProvider() {
            @Override
            public Map<String, String> getParams() {

                UserRoleInfo userRoleInfo = UserRoleCache.getUserRoleInfo();
                Map<String, String> headerMap = new HashMap<>();
                // With no cached role info, or a null or empty token, the map stays empty;
                // otherwise it holds the single entry AuthorizationV2 mapped to the token.
                if (userRoleInfo != null) {
                    String token = userRoleInfo.getWxToken();

                    if (!TextUtils.isEmpty(token)) {
                        headerMap.put("AuthorizationV2", token);
                    }

                }
                return headerMap;
            }
        });
    }

    public final void initLogger() {
        Timber.plant(new Timber.DebugTree() {
            @Override
            public boolean isLoggable(String tag, int level) {
                // Returns false for every tag and level, so this tree drops every message it
                // receives.
                return false;
            }
        });
    }

    public final void unlockHiddenApi() {
        try {
            // Looks up the hidden PackageParser$Package class and makes its String constructor
            // accessible; the constructor is never called. Any failure here is printed and the
            // second step still runs.
            Class<?> packageClz = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = packageClz.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so invoke gets null as receiver and returns the
            // current ActivityThread object.
            Object activityThread = currentActivityThread.invoke(null);

            Field mHiddenApiWarningShown = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets mHiddenApiWarningShown on that object to true; any failure in this block is
            // only printed.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
