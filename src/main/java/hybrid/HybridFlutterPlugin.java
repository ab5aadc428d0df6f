package hybrid;

import android.os.Build;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Registers the "sd_hybrid_base" channel. Only getPlatformVersion is answered, and any other
 * method goes to result.c().
 */
public class HybridFlutterPlugin implements k.a.d.b.h.a, l_2.c {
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
        channel = new l_2(flutterPluginBinding.b(), "sd_hybrid_base");
        channel.e(this);
    }

    /**
     * Passing null clears this plugin as the channel's handler.
     */
    @Override
    public void e(k.a.d.b.h.a.b binding) {
        channel.e(null);
    }
}
