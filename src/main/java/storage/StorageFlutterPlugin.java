package storage;

import android.os.Build;

import flutter.bridge.HybridChannelManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class StorageFlutterPlugin implements k.a.d.b.h.a, l_2.c {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    public l_2 channel;


    @Override
    public void a(k_2 call, l_2.d_2 result) {
        if (call.a.equals("getPlatformVersion")) {
            result.a("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.c();
        }
    }

    @Override
    public void b(k.a.d.b.h.a.b flutterPluginBinding) {
        // The order matters: the bridge manager gets the binding, the storage objects are built
        // from its context, and only then are handlers registered.
        channel = new l_2(flutterPluginBinding.b(), "sd_flutter_storage");
        channel.e(this);
        HybridChannelManager.getInstance().init(flutterPluginBinding);
        StoragePlugin.getInstance().init(flutterPluginBinding.a());
        StoragePlugin.getInstance().registerHandlers();
    }

    /**
     * Clears this plugin as the channel's handler before tearing down the bridge and its storage
     * handlers.
     */
    @Override
    public void e(k.a.d.b.h.a.b binding) {
        channel.e(null);
        HybridChannelManager.getInstance().dispose();
        StoragePlugin.getInstance().unregisterHandlers();
    }
}
