/*
 * Dispatches Dart calls on the "sd_hybrid_channel_send" method channel to native MethodHandlers
 * looked up by module and method name, and replies with the caller's argument map plus a result
 * entry. One lazily created instance holds the messenger, the channels and the handler table, and
 * init() builds each channel only once. dispose() drops the channels and the listening flag but
 * keeps the handler table, so handlers added earlier answer again once init() and another
 * addHandler have run.
 */
package flutter.bridge;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * 功能描述：混合开发Channel适配接口
 *
 */
public class HybridChannelManager {
    public static HybridChannelManager instance;

    public BinaryMessenger messenger;

    public BasicMessageChannel<Object> receiveChannel;

    public MethodChannel methodChannel;

    /**
     * Module name to method name to handler; addHandler replaces an earlier handler for the same
     * pair, and dispose() does not clear it.
     */
    public Map<String, Map<String, MethodHandler>> handlers = new HashMap<>();

    /**
     * Set once the listener is installed so later addHandler calls skip it; dispose() resets it.
     */
    public boolean channelListening = false;

    public FlutterPlugin.FlutterPluginBinding pluginBinding;

    public static HybridChannelManager getInstance() {
        if (instance == null) {
            synchronized (HybridChannelManager.class) {
                if (instance == null) {
                    instance = new HybridChannelManager();
                }
            }
        }

        return instance;
    }

    /**
     * Each field is built only when null, so repeated calls keep the first binding and channels
     * until dispose() clears them.
     */
    public void init(FlutterPlugin.FlutterPluginBinding binding) {
        if (pluginBinding == null) {
            pluginBinding = binding;
            messenger = pluginBinding.getBinaryMessenger();
        }

        if (receiveChannel == null) {
            receiveChannel = new BasicMessageChannel<Object>(messenger, "sd_hybrid_channel_receive", StandardMessageCodec.INSTANCE);
        }

        if (methodChannel == null) {
            methodChannel = new MethodChannel(messenger, "sd_hybrid_channel_send");
        }
    }

    /**
     * 注册处理器
     */

    @Deprecated
    public void registerHandler(String channel, String method, MethodHandler handler) {
        addHandler(channel, method, handler);
    }

    /**
     * The listener is registered on the first addHandler call, and again on the first after
     * dispose(), so methodChannel must already exist from init().
     */
    private void setupChannelListener() {
        if (channelListening) {
            return;
        }
        channelListening = true;
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
                // call.arguments must be a Map holding module, method and params; the same map
                // object is sent back as the reply.
                final Map arg = (Map) call.arguments;
                try {
                    String channel = (String) arg.get("module");
                    String method = (String) arg.get("method");
                    Object params = arg.get("params");
                    // An unmatched module or method is answered as not implemented.
                    if (handlers.containsKey(channel) && handlers.get(channel).containsKey(method)) {
                        handlers.get(channel).get(method).handle(params, new ResultCallback() {
                            @Override
                            public void onResult(int error, Object data) {
                                // Example: {module: a, method: b, params: p} is answered as the
                                // same map with result: {error: e, data: d} added, and only once
                                // the handler calls onResult, which may happen later.
                                final Map<String, Object> sendOfResult = new HashMap<>();
                                sendOfResult.put("error", error);
                                sendOfResult.put("data", data);
                                arg.put("result", sendOfResult);
                                result.success(arg);
                            }
                        });
                    } else {
                        result.notImplemented();
                    }
                } catch (Exception e) {
                    // A handler or cast failure inside the try still answers with success,
                    // returning the argument map without a result entry.
                    e.printStackTrace();
                    result.success(arg);
                }
            }
        });
    }

    /**
     * 添加调用处理回调
     */
    public void addHandler(String channel, String method, MethodHandler handler) {
        Map<String, MethodHandler> methodHandlerMap = handlers.get(channel);
        if (methodHandlerMap == null) {
            methodHandlerMap = new HashMap<>();
            handlers.put(channel, methodHandlerMap);
        }

        methodHandlerMap.put(method, handler);
        // Installs the listener on the first add; later adds only update the table.
        setupChannelListener();
    }

    /**
     * 删除事件处理器
     */
    public void removeHandler(String channel, String method) {
        // Unknown pairs are ignored; the module's inner map stays even when emptied, and the
        // listener stays installed.
        if (handlers.containsKey(channel) && handlers.get(channel).containsKey(method)) {
            handlers.get(channel).remove(method);
        }

    }

    /**
     * Each plugin disposes on detach; only the first call finds channels to release. The listener
     * is set up again for the channel that the next init() builds.
     */
    public void dispose() {
        pluginBinding = null;
        messenger = null;
        channelListening = false;
        if (receiveChannel != null) {
            receiveChannel.setMessageHandler(null);
            receiveChannel = null;
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }
}
