/*
 * Keeps one shared network setup and offers it to Flutter as handlers under "net". initSDK and
 * resetSDK store host, timeout, public headers and parameters, then rebuild the RequestClient
 * through configureClient. setCookie and delCookie edit the cookie list, and the providers given
 * to the client return these fields as they are when called. net turns its arguments into a
 * request for doRequest, which answers with 0 and a map or -1000 and a message. client stays null
 * until initSDK or resetSDK has run, so one of them must come before net.
 */
package plugin.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flutter.bridge.HybridChannelManager;
import flutter.bridge.MethodHandler;
import flutter.bridge.ResultCallback;
import app.network2.RequestClient;
import app.network2.RetrofitClient;
import app.http.model.ContentType;
import app.http.model.CookieEntry;
import app.http.transform.CookieTransformer;
import app.http.transform.HeaderTransformer;
import app.http.transform.ParamTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class NetManager {

    private static NetManager instance;

    /**
     * Lazily creates the one instance on first call; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static NetManager getInstance() {
        if (null == instance) {
            synchronized (NetManager.class) {
                if (null == instance) {
                    instance = new NetManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set only by configureClient; a net call made before that fails inside doRequest, and the net
     * handler reports it as -1000.
     */
    private RequestClient client;
    /**
     * Also joined in front of any net url that HttpUrl cannot parse.
     */
    private String baseUrl;
    /**
     * Passed as all three values of the client's setTimeouts on each rebuild; stays 0 until a
     * timeout is given.
     */
    private long timeout;

    /**
     * Gson turns incoming maps into these; a number keeps its written form, e.g. 2 becomes "2".
     */
    private Map<String, String> publicParameters;// 公共参数
    private Map<String, String> publicHeaders;// 公共header
    /**
     * Replaced as a whole by setCookie and edited in place by delCookie; the cookie provider
     * returns this field itself.
     */
    private List<CookieEntry> cookies;// cookie

    /**
     * Used for JSON round trips that copy Flutter maps into typed maps.
     */
    private Gson gson;

    /**
     * Starts with empty maps and list so providers and delCookie have something to read before any
     * setup call.
     */
    private NetManager() {
        this.publicParameters = new HashMap();
        this.publicHeaders = new HashMap();
        this.cookies = new ArrayList<>();
        this.gson = new Gson();
    }

    /**
     * 注册插件能力方法
     */
    public void registerHandlers() {
        // Each call adds one handler under the "net" namespace; unregisterHandlers removes the
        // same five names.
        registerInitSdkHandler();
        registerResetSdkHandler();
        registerSetCookieHandler();
        registerDelCookieHandler();
        registerNetHandler();
    }

    public void registerDelCookieHandler() {
        HybridChannelManager.getInstance().addHandler("net", "delCookie", new MethodHandler() {
            @Override
            public void handle(Object arguments, ResultCallback result) {
                Map argument = (Map) arguments;

                String domain = (String) argument.get("domain");
                List<String> names = (List<String>) argument.get("names");
                // Nothing is removed when names is missing or empty. A null domain never matches a
                // stored domain.
                if (null != names && names.size() > 0 && null != cookies && cookies.size() > 0) {
                    // Removing through the iterator lets entries be dropped while walking the
                    // list; removing through the list itself would throw
                    // ConcurrentModificationException.
                    Iterator<CookieEntry> iterator = cookies.iterator();
                    while (iterator.hasNext()) {
                        CookieEntry cookie = iterator.next();
                        // A cookie matches only when its domain equals domain exactly and its name
                        // is in names, e.g. domain "a.com" with names ["sid"] removes the sid
                        // cookie of a.com but not one of b.a.com.
                        if (null != cookie.getDomain() && cookie.getDomain().equals(domain)) {
                            for (String name : names) {
                                if (name.equals(cookie.getName())) {
                                    iterator.remove();// 安全删除
                                    // Stops checking names once this cookie is removed, so remove
                                    // is never called twice for one entry.
                                    break;
                                }
                            }
                        }
                    }
                }

                // Reports success even when nothing matched.
                result.onResult(0, "success");
            }
        });
    }

    public void registerInitSdkHandler() {
        HybridChannelManager.getInstance().addHandler("net", "initSDK", new MethodHandler() {
            @Override
            public void handle(Object arguments, ResultCallback result) {
                Map argument = (Map) arguments;

                // Only keys that are present overwrite state; a missing key keeps the earlier
                // value, unlike resetSDK.
                Object host = argument.get("host");
                if (null != host) {
                    baseUrl = (String) host;
                }

                Object timeout = argument.get("timeout");
                if (null != timeout) {
                    // String.valueOf accepts a number or a numeric string, e.g. 15000 or "15000"
                    // gives 15000; a value such as 1.5 makes parseLong throw.
                    NetManager.this.timeout = Long.parseLong(String.valueOf(timeout));
                }

                Object publicHeaders = argument.get("publicHeaders");
                if (null != publicHeaders) {
                    // Replaces the old headers as a whole with a new HashMap rather than merging
                    // into them.
                    NetManager.this.publicHeaders = gson.fromJson(gson.toJson(publicHeaders), new TypeToken<HashMap<String, String>>() {}.getType());
                }

                Object publicParameters = argument.get("publicParameters");
                if (null != publicParameters) {
                    NetManager.this.publicParameters = gson.fromJson(gson.toJson(publicParameters), new TypeToken<HashMap<String, String>>() {}.getType());
                }

                // Runs after every field is set because configureClient reads them to build the
                // new client.
                configureClient();

                result.onResult(0, "success");
            }
        });
    }

    public void registerNetHandler() {
        HybridChannelManager.getInstance().addHandler("net", "net", new MethodHandler() {
            @Override
            public void handle(Object arguments, ResultCallback result) {
                try {
                    Map argument = (Map) arguments;

                    String url = (String) argument.get("url");
                    // HttpUrl.parse returns null for a string without scheme and host, such as a
                    // bare path.
                    HttpUrl httpUrl = HttpUrl.parse(url);
                    // 入参的 url 可能不是完整格式的 url，需要拼接成完整的 url
                    if (null == httpUrl) {
                        // The two strings are joined as they are, with no separator added, so a
                        // path needs its own leading slash if baseUrl lacks a trailing one.
                        url = baseUrl + url;// 兼容处理
                    }
                    // method stays null when the key is absent, and doRequest then answers with
                    // its unsupported-method error; an empty value means get.
                    String method = null;
                    if (argument.containsKey("method")) {
                        method = (String) argument.get("method");
                        if (TextUtils.isEmpty(method)) {
                            method = "get";
                        }
                    }
                    // A missing key leaves null, which a post then rejects; empty or "url" means
                    // form.
                    String encoding = null;
                    if (argument.containsKey("encoding")) {
                        encoding = (String) argument.get("encoding");
                        if (TextUtils.isEmpty(encoding) || "url".equals(encoding)) {
                            encoding = "form";
                        }
                    }
                    // Only a value above 0 is applied in doRequest.
                    long timeout = 0;
                    if (argument.containsKey("timeout")) {
                        try {
                            Object timeoutObj = argument.get("timeout");
                            // A value that is not a number is caught, and timeout stays 0, meaning
                            // no per-path timeout.
                            timeout = ((Number) timeoutObj).longValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // parameters and headers may stay null and are passed on unchanged.
                    Map parameters = null;
                    if (argument.containsKey("parameters")) {
                        parameters = (Map) argument.get("parameters");
                    }
                    Map headers = null;
                    if (argument.containsKey("headers")) {
                        headers = (Map) argument.get("headers");
                    }

                    doRequest(url, method, encoding, headers, parameters, timeout, result);

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading arguments or starting the request, such as a
                    // non-Map argument or a null client, is reported as -1000 with its message.
                    result.onResult(-1000, e.getMessage());
                }
            }
        });
    }

    public void registerResetSdkHandler() {
        HybridChannelManager.getInstance().addHandler("net", "resetSDK", new MethodHandler() {
            @Override
            public void handle(Object arguments, ResultCallback result) {
                Map argument = (Map) arguments;

                // Unlike initSDK, host is always overwritten, so a missing "host" leaves baseUrl
                // null.
                baseUrl = (String) argument.get("host");

                Object publicParameters = argument.get("publicParameters");
                if (null != publicParameters) {
                    NetManager.this.publicParameters = gson.fromJson(gson.toJson(publicParameters), new TypeToken<HashMap<String, String>>() {}.getType());
                } else {
                    // A missing map resets to empty rather than keeping the old one.
                    NetManager.this.publicParameters = new HashMap();
                }

                Object publicHeaders = argument.get("publicHeaders");
                if (null != publicHeaders) {
                    NetManager.this.publicHeaders = gson.fromJson(gson.toJson(publicHeaders), new TypeToken<HashMap<String, String>>() {}.getType());
                } else {
                    NetManager.this.publicHeaders = new HashMap();
                }

                // Timeout alone keeps its old value when missing; a value that does not parse is
                // printed and ignored.
                Object timeout = argument.get("timeout");
                if (null != timeout) {
                    try {
                        NetManager.this.timeout = Long.parseLong(timeout.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                configureClient();

                result.onResult(0, "success");
            }
        });
    }

    public void registerSetCookieHandler() {
        HybridChannelManager.getInstance().addHandler("net", "setCookie", new MethodHandler() {
            @Override
            public void handle(Object arguments, ResultCallback result) {
                Map argument = (Map) arguments;

                // The whole list is replaced, so an empty list clears all cookies. Each "expires"
                // is a number or a numeric string, or missing (0), or Long.valueOf throws.
                List<HashMap> list = (List<HashMap>) argument.get("cookies");
                // A missing "cookies" key keeps the old list and reports failure.
                if (null != list) {
                    // A new list is assigned rather than clearing the old one; the cookie provider
                    // reads the field, so its next call returns this list.
                    cookies = new ArrayList<CookieEntry>();

                    for (HashMap item : list) {
                        CookieEntry cookie = new CookieEntry();
                        cookie.setDomain((String) item.get("domain"));
                        cookie.setExpiresAt(null == item.get("expires") ? 0 : Long.valueOf(String.valueOf(item.get("expires"))));
                        cookie.setName((String) item.get("name"));
                        cookie.setValue((String) item.get("value"));
                        cookies.add(cookie);
                    }
                    result.onResult(0, "success");
                    return;
                }
                result.onResult(-1000, "failure");
            }
        });
    }

    /**
     * State fields and the client are kept, so a later registerHandlers works with the old
     * configuration.
     */
    public void unregisterHandlers() {
        HybridChannelManager.getInstance().removeHandler("net", "initSDK");
        HybridChannelManager.getInstance().removeHandler("net", "net");
        HybridChannelManager.getInstance().removeHandler("net", "resetSDK");
        HybridChannelManager.getInstance().removeHandler("net", "setCookie");
        HybridChannelManager.getInstance().removeHandler("net", "delCookie");
    }

    /**
     * Dispatches on method, ignoring case, and for post on encoding; each supported branch sets a
     * per-path timeout, starts the client call and answers callback from the client's onError or
     * onSuccess.
     */
    private void doRequest(String url, String method, String encoding, Map headers, Map params, long timeout, final ResultCallback callback) {
        if ("get".equalsIgnoreCase(method)) {
            // The possibly prefixed url is parsed again; if it still does not parse, encodedPath
            // throws and the net handler reports -1000.
            String path = HttpUrl.parse(url).encodedPath();
            if (timeout > 0) {
                // Keyed by the encoded path, e.g. "/a/b" for a url ending in "/a/b?x=1".
                client.setTimeouts(path, timeout, timeout, timeout);
            }

            Map data = null;
            if (null != params) {
                String json = gson.toJson(params);
                // The JSON round trip makes a string map; a number keeps its written form.
                data = gson.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
            }

            client.getWithHeaders(url, headers, data, new app.http.callback.ResultCallback<Object>() {
                @Override
                public void onError(Throwable e) {
                    String message = e.getMessage();
                    // A null or empty message is replaced by a fixed text; toJson wraps the text
                    // in JSON quotes, so Flutter receives e.g. "\"timeout\"" with the quotes
                    // included.
                    String resp = gson.toJson(TextUtils.isEmpty(message) ? "网络请求发生异常" : message);
                    callback.onResult(-1000, (resp));
                }

                @Override
                public void onSuccess(Object content) {
                    String json = gson.toJson(content);
                    // Gson reads every JSON number in a plain Map as a Double, so a field 1 comes
                    // back as 1.0.
                    Map map = gson.fromJson(json, Map.class);
                    callback.onResult(0, (map));
                }
            });

        } else if ("post".equalsIgnoreCase(method)) {
            if ("form".equalsIgnoreCase(encoding)) {
                String path = HttpUrl.parse(url).encodedPath();
                if (timeout > 0) {
                    client.setTimeouts(path, timeout, timeout, timeout);
                }

                // Form posts send params as given, without the string copy the get branch makes.
                client.post(url, ContentType.FORM, headers, params, new app.http.callback.ResultCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        String resp = gson.toJson(TextUtils.isEmpty(message) ? "网络请求发生异常" : message);
                        callback.onResult(-1000, (resp));
                    }

                    @Override
                    public void onSuccess(Object content) {
                        String json = gson.toJson(content);
                        Map map = gson.fromJson(json, Map.class);
                        callback.onResult(0, (map));
                    }
                });
            } else if ("json".equalsIgnoreCase(encoding)) {
                HttpUrl httpUrl = HttpUrl.parse(url);

                String path = httpUrl.encodedPath();
                if (timeout > 0) {
                    client.setTimeouts(path, timeout, timeout, timeout);
                }

                client.post(url, ContentType.JSON, headers, params, new app.http.callback.ResultCallback<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        String message = e.getMessage();
                        String resp = gson.toJson(TextUtils.isEmpty(message) ? "网络请求发生异常" : message);
                        callback.onResult(-1000, (resp));
                    }

                    @Override
                    public void onSuccess(Object content) {
                        String json = gson.toJson(content);
                        Map map = gson.fromJson(json, Map.class);
                        callback.onResult(0, (map));
                    }
                });
            } else {
                // Reached when encoding is missing or is neither form nor json; nothing is sent.
                callback.onResult(-1000, ("POST网络请求，数据格式只支持 FORM 、JSON"));
            }
        } else {
            // Also the answer when method is null because the net call had no method key.
            callback.onResult(-1000, ("网络请求只支持 GET、POST"));
        }
    }

    // 按当前配置重建请求客户端
    private void configureClient() {
        // The field keeps the old client until the new one is fully set up and reset.
        RequestClient newClient = RetrofitClient.create();
        newClient.setBaseUrl(baseUrl);
        newClient.setTimeouts(timeout, timeout, timeout);
        // The providers ignore their argument and return the live fields, not copies, so later
        // setCookie and delCookie changes reach this client.
        newClient.setCookieProvider(new CookieTransformer() {
            @Override
            public List<CookieEntry> transform(List<CookieEntry> currentCookies) {
                if (null == cookies) {
                    cookies = new ArrayList<CookieEntry>();
                }
                return cookies;
            }
        });
        newClient.setHeaderProvider(new HeaderTransformer() {
            @Override
            public Map<String, String> transform(Map<String, String> header) {
                if (null == publicHeaders) {
                    publicHeaders = new HashMap<>();
                }
                return publicHeaders;
            }
        });
        newClient.setParamProvider(new ParamTransformer() {
            @Override
            public Map<String, String> transform(Map<String, String> params) {
                if (null == publicParameters) {
                    publicParameters = new HashMap<>();
                }
                return publicParameters;
            }
        });
        newClient.reset();
        client = newClient;
    }
}
