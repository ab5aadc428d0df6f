package flutter.bridge;

import java.util.HashMap;
import java.util.Map;

import k.a.e.a.k_2;
import k.a.e.a.l_2;
import k.a.e.a.s;

/**
 * 功能描述：混合开发Channel适配接口
 *
 */
public class HybridChannelManager {
    public static HybridChannelManager instance;

    public k.a.e.a.d_2 messenger;

    public k.a.e.a.b<Object> receiveChannel;

    public k.a.e.a.l_2 methodChannel;

    public Map<String, Map<String, MethodHandler>> handlers = new HashMap<>();

    public boolean channelListening = false;

    public k.a.d.b.h.a.b pluginBinding;

    /**
     * The instance is created once under the class lock.
     */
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
     * The binding and messenger are kept from the first call only. Each channel is built once and
     * is rebuilt only after dispose() sets it to null.
     */
    public void init(k.a.d.b.h.a.b binding) {
        if (pluginBinding == null) {
            pluginBinding = binding;
            messenger = pluginBinding.b();
        }

        if (receiveChannel == null) {
            receiveChannel = new k.a.e.a.b<Object>(messenger, "sd_hybrid_channel_receive", s.a);
        }

        if (methodChannel == null) {
            methodChannel = new l_2(messenger, "sd_hybrid_channel_send");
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
     * The listener is registered only on the first addHandler call, so methodChannel must already
     * exist from init().
     */
    private void setupChannelListener() {
        if (channelListening) {
            return;
        }
        channelListening = true;
        methodChannel.e(new l_2.c() {
            @Override
            public void a(k_2 call, final l_2.d_2 result) {
                // The arguments must be a map with module, method and params keys. The same map is
                // sent back with a "result" entry holding error and data.
                final Map arg = (Map) call.b;
                try {
                    String channel = (String) arg.get("module");
                    String method = (String) arg.get("method");
                    Object params = arg.get("params");
                    // An unmatched module or method gets no reply from this listener.
                    if (handlers.containsKey(channel) && handlers.get(channel).containsKey(method)) {
                        handlers.get(channel).get(method).handle(params, new ResultCallback() {
                            @Override
                            public void onResult(int error, Object data) {
                                final Map<String, Object> sendOfResult = new HashMap<>();
                                sendOfResult.put("error", error);
                                sendOfResult.put("data", data);
                                arg.put("result", sendOfResult);
                                result.a(arg);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    result.a(arg);
                }
            }
        });
    }

    /**
     * 添加调用处理回调
     */
    public void addHandler(String channel, String method, MethodHandler handler) {
        // Handlers are keyed by module and then by method; adding the same pair again replaces the
        // earlier handler.
        Map<String, MethodHandler> methodHandlerMap = handlers.get(channel);
        if (methodHandlerMap == null) {
            methodHandlerMap = new HashMap<>();
            handlers.put(channel, methodHandlerMap);
        }

        methodHandlerMap.put(method, handler);
        setupChannelListener();
    }

    /**
     * 删除事件处理器
     */
    public void removeHandler(String channel, String method) {
        // Only the method entry is removed; an emptied module map is kept.
        if (handlers.containsKey(channel) && handlers.get(channel).containsKey(method)) {
            handlers.get(channel).remove(method);
        }

    }

    /**
     * init() must have run, since both channels are dereferenced here.
     */
    public void dispose() {
        pluginBinding = null;
        messenger = null;
        receiveChannel.e(null);
        receiveChannel = null;
        methodChannel.e(null);
        methodChannel = null;
    }
}
