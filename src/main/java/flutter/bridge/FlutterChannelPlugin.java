/*
 * Registers a Flutter plugin that answers a platform-version query on its own method channel and,
 * on attach and detach, sets up and tears down the shared HybridChannelManager that carries module
 * calls.
 */
package flutter.bridge;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 功能描述：混合Flutter桥接插件
 *
 */
public class FlutterChannelPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_channel");
        channel.setMethodCallHandler(this);

        // init keeps the first binding until dispose, so an engine attaching while another is
        // attached shares the first engine's messenger.
        HybridChannelManager.getInstance().init(flutterPluginBinding);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops Dart calls on this channel from reaching a detached plugin.
        channel.setMethodCallHandler(null);

        HybridChannelManager.getInstance().dispose();
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Only getPlatformVersion is answered, with "Android " plus the release string; any other
        // method gets result.notImplemented().
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }
}
