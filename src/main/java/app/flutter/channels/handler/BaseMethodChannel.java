/*
 * Base for Flutter method-channel handlers: the constructor opens a MethodChannel with the given
 * name and sends every call to `handleCall`. Arguments are expected as a map with "method" and
 * "params". These are stored in shared fields before `handleCall` runs, and the subclass replies
 * through ResultCallback, which passes a map to Flutter's result.
 */
package app.flutter.channels.handler;

import android.util.Log;

import app.flutter.channels.base.ChannelBridge;
import app.flutter.channels.util.JsonUtils;

import com.google.gson.Gson;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseMethodChannel {
    public ChannelBridge bridge;
    public String methodName;
    /**
     * These fields are overwritten per call. When params are null, or are a list, `arguments`
     * keeps the previous call's map; likewise `listArguments` keeps an earlier list.
     */
    public Map<String, Object> arguments;
    public ArrayList<Object> listArguments;
    public Object rawArguments;
    public BinaryMessenger messenger;
    public Gson gson;
    public MethodChannel channel;

    /**
     * @param messenger
     * @param channelName   channel name
     */
    public BaseMethodChannel(BinaryMessenger messenger, String channelName) {
        this.messenger = messenger;
        gson = new Gson();
        this.channel = new MethodChannel(messenger, channelName);
        channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                //这个是传递过来的整个对象
                Map raw = (Map) call.arguments;
                methodName = (String) raw.get("method");
                //传递过来的参数
                Object params = raw.get("params");
                //如果不为null
                if (params != null) {
                    if (params instanceof Map) {
                        arguments = (Map) params;
                    } else if (params instanceof List) {
                        // The value is cast to ArrayList, so a List of another class would throw
                        // ClassCastException.
                        listArguments = (ArrayList) params;
                    }
                    rawArguments = params;
                }
                Log.i("zl", methodName + "======params:=" + arguments);
                handleCall(raw, new ResultCallback() {
                    @Override
                    public void success(Map<String, Object> map) {
                        result.success(map);
                    }
                });
            }
        });
    }

    /**
     * Converts any object to a map by a round trip through Gson JSON and `JsonUtils.jsonToMap`.
     */
    public Map toMap(Object object) {
        return JsonUtils.jsonToMap(gson.toJson(object));
    }


    public abstract void handleCall(Map<String, Object> raw, ResultCallback result);


    public void setBridge(ChannelBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Carries only a success path; no error reply is sent to Flutter through this callback.
     */
    public interface ResultCallback {
        void success(Map<String, Object> json);
    }
}
