/*
 * Attaches the plugin to the Flutter engine: it opens a method channel that answers only
 * getPlatformVersion, sets up HybridChannelManager and registers NetManager's "net" handlers. On
 * detach it clears the channel handler, removes those handlers and then disposes the manager.
 */
package plugin.net;

import flutter.bridge.HybridChannelManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 这个类是桥接插件核心类，负责注册各种Flutter与Android的能力。
 */
public class NetPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;

    /**
     * 插件注册
     */
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "sd_flutter_net");
        channel.setMethodCallHandler(this);

        // 与Flutter建立映射管线
        HybridChannelManager.getInstance().init(binding);
        // 注册插件模块能力
        NetManager.getInstance().registerHandlers();
    }

    /**
     * 插件注销
     */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);

        // remove 数据交互方法
        NetManager.getInstance().unregisterHandlers();
        // 与Flutter解除映射管线
        HybridChannelManager.getInstance().dispose();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Any other method name on this channel gets notImplemented; the network calls go through
        // HybridChannelManager instead.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }


}
