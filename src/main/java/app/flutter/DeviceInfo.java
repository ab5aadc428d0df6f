/*
 * Gives device facts to the Flutter side. registerDeviceBridge adds six handlers under the
 * "sdDevice" name to the shared HybridChannelManager, and each handler ignores its argument and
 * answers through its ResultCallback. Some answers are fixed literals and some come straight from
 * DeviceUtils or AppConfig. userAgent is built by buildDeviceString on every request, so its
 * network part shows the connection at that moment.
 */
package app.flutter;

import app.lib.base.utils.DeviceUtils;
import flutter.bridge.HybridChannelManager;
import flutter.bridge.MethodHandler;
import flutter.bridge.ResultCallback;
import app.lib.module.common.config.AppConfig;
import app.network.NetworkUtils;

/**
 * To communicate with flutter layer.
 */

public class DeviceInfo {
    /**
     * Returns the same bracketed string as buildDeviceString, built again on each call.
     */
    public static String getUserAgent() {
        return buildDeviceString();
    }

    /**
     * Reduces NetworkUtils' types to three labels: NONE gives "None", WIFI gives "Wifi", and every
     * other type gives "Mobile".
     */
    public static String getNetworkType() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NONE) {
            return "None";

        } else if (networkType == NetworkUtils.NetworkType.WIFI) {
            return "Wifi";

        } else {
            return "Mobile";
        }
    }

    /**
     * Joins seven fields with semicolons inside square brackets, with no semicolon after the last
     * one. On Wi-Fi it reads [Wifi;os;Android;model;brand;channel;screen], where each lowercase
     * word stands for the matching DeviceUtils or AppConfig value. A null value shows up as the
     * text null.
     */
    public static String buildDeviceString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        builder.append(getNetworkType() + ";");
        builder.append(DeviceUtils.getOsVersion() + ";");
        builder.append("Android;");
        builder.append(DeviceUtils.getModel() + ";");
        builder.append(DeviceUtils.getBrand() + ";");
        builder.append(AppConfig.channel + ";");
        builder.append(DeviceUtils.getScreenInfo());
        builder.append("]");
        return builder.toString();
    }

    /**
     * Only adds handlers and never checks for earlier ones, so a second call passes the same names
     * to addHandler again.
     */
    public static void registerDeviceBridge() {
        HybridChannelManager.getInstance().addHandler("sdDevice", "deviceId", new MethodHandler() {
            @Override
            public void handle(Object o, ResultCallback resultCallback) {
                resultCallback.onResult(0, DeviceUtils.getDeviceId());
            }
        });

        HybridChannelManager.getInstance().addHandler("sdDevice", "appId", new MethodHandler() {
            @Override
            public void handle(Object arg, ResultCallback resultCallback) {
                resultCallback.onResult(0, "android");
            }
        });

        HybridChannelManager.getInstance().addHandler("sdDevice", "userAgent", new MethodHandler() {
            @Override
            public void handle(Object arg, ResultCallback resultCallback) {
                resultCallback.onResult(0, DeviceInfo.getUserAgent());
            }
        });

        // Answers with the fixed string "3", not a number.
        HybridChannelManager.getInstance().addHandler("sdDevice", "platform", new MethodHandler() {
            @Override
            public void handle(Object arg, ResultCallback resultCallback) {
                resultCallback.onResult(0, "3");
            }
        });

        HybridChannelManager.getInstance().addHandler("sdDevice", "channel", new MethodHandler() {
            @Override
            public void handle(Object arg, ResultCallback resultCallback) {
                resultCallback.onResult(0, AppConfig.channel);
            }
        });

        HybridChannelManager.getInstance().addHandler("sdDevice", "appVersion", new MethodHandler() {
            @Override
            public void handle(Object arg, ResultCallback resultCallback) {
                resultCallback.onResult(0, AppConfig.appVersion);
            }
        });
    }
}
