/*
 * Connects a Flutter engine to the native app. register adds the plugins, device handlers,
 * channels and env_config channel, and channelBridge is the callback object handed to the
 * channels. Through it, Flutter code can get a request interceptor, start a logout on the main
 * thread, open native pages by key, store role info it sends, and read back cached role info. The
 * bridge is static, so every engine passed to register shares it.
 */
package app.flutter;

import com.cynebex.crm.model.UserRoleInfo;
import com.fendetor.flutterbase.flutter.model.WebParams;

import app.module.web.assistant.core.AssistantManager;
import app.api.interceptor.WxTokenInterceptor;
import app.crm.login.UserRoleCache;
import app.flutter.channels.FlutterChannelRegistry;
import app.flutter.channels.base.ChannelBridge;
import app.flutter.channels.base.NamedValue;
import app.flutter.channels.util.JsonUtils;
import flutter.bridge.FlutterChannelPlugin;
import hybrid.HybridFlutterPlugin;
import plugin.net.NetPlugin;
import storage.StorageFlutterPlugin;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import okhttp3.Interceptor;

public class FlutterSetup {

    public static final ChannelBridge channelBridge = new ChannelBridge() {

        // Each call returns a new WxTokenInterceptor rather than a shared one.
        @Override
        public Interceptor getInterceptor() {
            return new WxTokenInterceptor();
        }

        @Override
        public <T> void reset() {
            // The logout (each module's logout step, the login page among them) runs inside the
            // Runnable passed here, not directly in reset.
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    AssistantManager.getInstance().logout();
                }
            });

        }

        // Keys other than the three below do nothing, and the value's type depends on the key.
        @Override
        public <T extends NamedValue> void register(T pair) {
            final String key = pair.getKey();
            // For: web page.
            if ("openWebView".equals(key)) {
                // For this key the value must be a WebParams, or the cast throws
                // ClassCastException. Its url and title become string extras on the web page
                // route.
                WebParams param = (WebParams) pair.getValue();
                AssistantManager.getInstance().build("/universal/page/web")
                        .withString("url", param.getUrl())
                        .withString("title", param.getTitle())
                        .navigation();
            }
            // For: groupMapPage.
            else if ("openGroupPeoplePosition".equals(key)) {

                AssistantManager.getInstance().build("/compass/bd/map")
                        .navigation();

            }
            // For: sign-in page.
            else if ("openSignInView".equals(key)) {

                AssistantManager.getInstance().build("/hospital/openSignInView")
                        .navigation();

            }

        }

        @Override
        public <T> void unregister(T entry) {
            // The entry must be a Map, or the cast throws. Its entries are parsed into a
            // UserRoleInfo and saved through UserRoleCache.
            Map data = (Map) entry;
            UserRoleInfo userInfo = JsonUtils.parse(data, UserRoleInfo.class);
            UserRoleCache.saveUserRoleInfo(userInfo);

        }

        // Reads from UserRoleCache, the same cache that LoginPresenter fills.
        @Override
        public UserRoleInfo resolve() {
            return UserRoleCache.getUserRoleInfo();
        }


    };

    public static void register(FlutterEngine engine) {
        // If the engine, its executor or its messenger is missing, nothing is registered and the
        // method returns quietly.
        if (engine == null || engine.getDartExecutor() == null || engine.getDartExecutor().getBinaryMessenger() == null) {
            return;
        }

        // Order: the app's Flutter plugins (the hybrid channel they open carries the device
        // handlers), device handlers, then channels, the env channel, and prewarm last.
        engine.getPlugins().add(new FlutterChannelPlugin());
        engine.getPlugins().add(new HybridFlutterPlugin());
        engine.getPlugins().add(new NetPlugin());
        engine.getPlugins().add(new StorageFlutterPlugin());
        DeviceInfo.registerDeviceBridge();
        FlutterChannelRegistry.registerChannels(engine, channelBridge);
        //初始化环境变量
        new EnvConfigChannel(engine.getDartExecutor());
        FlutterPrewarm.prewarm();
    }
}
