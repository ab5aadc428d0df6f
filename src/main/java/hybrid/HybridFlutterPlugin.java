/*
 * Answers a version query from Flutter on its own method channel for as long as the plugin is
 * attached to an engine.
 */
package hybrid;

import android.os.Build;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the "sd_hybrid_base" channel. Only getPlatformVersion is answered, and any other
 * method goes to result.notImplemented().
 */
public class HybridFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            // Replies with the prefix "Android " followed by the device's release string.
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // Each attach creates a new channel on that engine's messenger and replaces any earlier
        // one held in the field.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_hybrid_base");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Only the handler is cleared; the field still refers to the detached channel until the
        // next attach replaces it.
        channel.setMethodCallHandler(null);
    }
}
