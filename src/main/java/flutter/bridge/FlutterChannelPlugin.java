package flutter.bridge;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * 功能描述：混合Flutter桥接插件
 *
 */
public class FlutterChannelPlugin implements k.a.d.b.h.a, l_2.c {
    public l_2 channel;

    @Override
    public void b(k.a.d.b.h.a.b flutterPluginBinding) {
        channel = new l_2(flutterPluginBinding.b(), "sd_flutter_channel");
        channel.e(this);

        HybridChannelManager.getInstance().init(flutterPluginBinding);
    }

    @Override
    public void e(k.a.d.b.h.a.b binding) {
        channel.e(null);

        HybridChannelManager.getInstance().dispose();
    }

    @Override
    public void a(k_2 call, l_2.d_2 result) {
        // Only getPlatformVersion is answered, with "Android " plus the release string; any other
        // method gets result.c().
        if (call.a.equals("getPlatformVersion")) {
            result.a("Android " + android.os.Build.VERSION.RELEASE);
        } else {
            result.c();
        }
    }
}
