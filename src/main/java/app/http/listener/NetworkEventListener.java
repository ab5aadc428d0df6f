package app.http.listener;

import okhttp3.EventListener;

/**
 * 网络请求监听器
 */
public abstract class NetworkEventListener extends EventListener {

}
