/*
 * Handles Flutter's "sd-opennative" channel by passing requests to the inherited bridge.
 * "openWebView" registers the parsed web parameters under the method name, and "logout" resets the
 * bridge. Each handled case replies with the untouched result map, whether the bridge was called
 * or skipped because none is set.
 */
package app.opennative;

import com.fendetor.flutterbase.flutter.model.WebParams;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;

import app.flutter.channels.base.NamedValue;
import app.flutter.channels.handler.BaseMethodChannel;

import app.flutter.channels.util.JsonUtils;

public class OpenNativeHandler extends BaseMethodChannel {

    public OpenNativeHandler(FlutterEngine flutterEngine) {
        super(flutterEngine.getDartExecutor().getBinaryMessenger(), "sd-opennative");
    }

    public Map<String, Object> arguments2;

    public ResultCallback callback;

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {
        switch (methodName) {
            case "openWebView":
                WebParams webParams = JsonUtils.parse(arguments, WebParams.class);
                if(webParams != null) {
                    // The raw argument map is attached as well, which keeps fields that WebParams
                    // does not declare.
                    webParams.setExtParmas(arguments);
                }
                if (bridge != null) {
                    bridge.register(new NamedValue<>(methodName, webParams));
                }
                result.success(resultMap);

                break;
            case "logout":
                if (bridge != null) {
                    bridge.reset();
                }
                result.success(resultMap);
                break;
        }
    }
}
