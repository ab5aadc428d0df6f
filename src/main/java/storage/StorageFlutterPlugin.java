package storage;

import android.os.Build;

import flutter.bridge.HybridChannelManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class StorageFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    public MethodChannel channel;


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The order matters: the bridge manager gets the binding, the storage objects are built
        // from its context, and only then are handlers registered.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_storage");
        channel.setMethodCallHandler(this);
        HybridChannelManager.getInstance().init(flutterPluginBinding);
        StoragePlugin.getInstance().init(flutterPluginBinding.getApplicationContext());
        StoragePlugin.getInstance().registerHandlers();
    }

    /**
     * Clears this plugin as the channel's handler before tearing down the bridge and its storage
     * handlers.
     */
    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        HybridChannelManager.getInstance().dispose();
        StoragePlugin.getInstance().unregisterHandlers();
    }
}
