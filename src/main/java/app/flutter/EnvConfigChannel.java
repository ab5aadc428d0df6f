/*
 * Answers Flutter calls on the "env_config" channel. A method named "thorenv" gets "normal" under
 * the "result" key, and any other method name, null included, gets a null result. Each call
 * answers success exactly once.
 */
package app.flutter;

import android.util.Log;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;

public class EnvConfigChannel extends BaseMethodChannel {

    public EnvConfigChannel(BinaryMessenger dartExecutor) {
        super(dartExecutor, "env_config");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback callback) {
        if ("thorenv".equals(methodName)) {
            Log.e("EnvConfigChannel", "normal");
            resultMap.put("result", "normal");
            callback.success(resultMap);
        } else {
            resultMap.put("result", null);
            callback.success(resultMap);
        }
    }
}
