package app.flutter.channels.base;

import okhttp3.Interceptor;

/**
 * 此Bridge用来传递Activity与PlugIn之间的数据
 */
public interface ChannelBridge {

    /**
     * 获取Interceptor
     *
     * @return Interceptor
     */
    <T extends Interceptor> T getInterceptor();

    /**
     * 获取相关数据
     */
    <T> T resolve();

    /**
     * 清除相关数据
     */
    <T> void reset();

    /**
     * 注册，必须带上key
     *
     * @param value
     * @param <T>
     */
    <T extends NamedValue> void register(T value);

    /**
     * 取消注册，使用value去取消
     *
     * @param value
     * @param <T>
     */
    <T> void unregister(T value);
}
