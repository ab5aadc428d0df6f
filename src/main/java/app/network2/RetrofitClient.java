/*
 * Sends HTTP requests through one shared OkHttp client and builds Retrofit services on it, passing
 * parsed results or errors to a ResultCallback. The setters only store values: timeouts, a base
 * URL, and header, parameter and cookie providers. reset() turns the stored timeouts and listener
 * into the client, adding two interceptors and a cookie jar, and create() calls reset() before
 * building a service. The get and post methods run the call synchronously inside an Observable and
 * parse the body with the callback's type argument, while send() subscribes an Observable taken
 * from a Retrofit service. On every request the first interceptor merges the global headers and
 * params and fails rejected or non-200 responses, and the second applies per-path timeouts.
 */
package app.network2;

import android.text.TextUtils;

import app.http.client.HttpClientFactory;
import app.http.callback.ResultCallback;
import app.http.error.ApiException;
import app.http.error.InterceptedRequestException;
import app.http.listener.NetworkEventListener;
import app.http.model.ApiResponse;
import app.http.model.ContentType;
import app.http.model.CookieEntry;
import app.http.model.EndpointTimeout;
import app.http.rx.DisposableObserverBase;
import app.http.rx.RxSchedulers;
import app.http.transform.CookieTransformer;
import app.http.transform.HeaderTransformer;
import app.http.transform.ParamTransformer;
import app.http.transform.ResponseValidator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RetrofitClient 封装类，简化网络使用步骤
 * <p>
 * 最底层是okhttp
 * <p>
 * 将Retrofit相关与okhttp相关的方法统一到一个类中
 * <p>
 * 它主要提供的功能如下：
 * <p>
 * 1. 统一返回处理
 * <p>
 * 2. 统一参数拦截
 * <p>
 * 3. 统一异常处理
 * <p>
 * 4. 参数、请求头、cookie支持
 * <p>
 * 5. 事件监听
 * <p>
 * 6. 支持通过baseUrl，获取普通的api接口请求实例
 */
public class RetrofitClient implements RequestClient {

    /**
     * These are global headers merged into every request by injectHeaders. Once a header provider
     * is set, its output replaces this map on each request.
     */
    public Map<String, String> headers = new HashMap<>();//请求头

    /**
     * These are global parameters merged into GET query strings and into form or JSON POST bodies
     * by injectParams. A parameter provider's output replaces this map on each request.
     */
    public Map<String, String> params = new HashMap<>();//请求参数

    /**
     * This is read on every request by loadCookies. If a cookie provider is set, its output
     * replaces this list first.
     */
    public List<CookieEntry> cookies = new ArrayList<>();//cookie

    public CookieTransformer cookieProvider;//cookie提供者

    /**
     * The key is compared with the request's encoded path, so only keys written as a path can
     * match.
     */
    public Map<String, EndpointTimeout> endpointTimeouts = new HashMap<>();//当前路由的超时单独定义

    /**
     * The value is in milliseconds and is applied to clientBuilder only by reset(). A value of
     * zero or less keeps the builder's own setting.
     */
    public long connectTimeout;//连接超时

    public long readTimeout;//读取超时时间

    public long writeTimeout;//写入超时时间

    /**
     * If this is non-null, every successful response body is parsed as ApiResponse and passed to
     * it. A true result makes the call fail with InterceptedRequestException.
     */
    public ResponseValidator responseChecker;//响应检测工具

    public HeaderTransformer headerProvider;//请求头提供者

    public ParamTransformer paramProvider;//请求参数提供者

    /**
     * This stays null until reset() builds it from clientBuilder.
     */
    public OkHttpClient client;//网络请求客户端

    /**
     * This is applied to the builder only when reset() runs.
     */
    public NetworkEventListener eventListener;//okhttp的监听器

    /**
     * The same builder is reused by every reset(), so settings from earlier calls stay on it.
     */
    public final OkHttpClient.Builder clientBuilder;//okhttpBuilder

    /**
     * It is used to flatten form params, write JSON bodies and parse ApiResponse in the
     * interceptor. Responses in get and post are parsed with a new Gson instead.
     */
    public Gson gson;//json解析工具

    /**
     * Only create() reads this, as the Retrofit base URL.
     */
    public String baseUrl;//baseurl

    /**
     * 创建一个新的实例
     */
    public static RequestClient create() {
        return new RetrofitClient();
    }

    public RetrofitClient() {
        gson = new Gson();
        // The builder starts from the factory's defaults. No client exists until reset() runs.
        clientBuilder = HttpClientFactory.createBuilder();
    }

    @Override
    public <T> Disposable get(String baseUrl, String url, Map<String, String> params, final ResultCallback<T> callback) {
        // The two strings are joined as they are, with no slash added: "a/" plus "b" gives "a/b",
        // but "a" plus "b" gives "ab".
        final String finalUrl = baseUrl + url;//自动拼接url
        return get(finalUrl, params, callback);
    }

    /**
     * get请求
     */
    public <T> Disposable get(final String url, final Map<String, String> params, final ResultCallback<T> callback) {
        // This overload sends no per-call headers. Global headers are still added by the
        // interceptor.
        return getWithHeaders(url, null, params, callback);
    }

    /**
     * get请求，这里原理很简单，底层是通过okhttp来处理的
     * <p>
     * 这里使用了RxSchedulers.ioToMainTransformer，主线程回调
     */
    @Override
    public <T> Disposable getWithHeaders(final String url, final Map<String, Object> headers, final Map<String, String> params, final ResultCallback<T> callback) {
        // Nothing runs until the Observable is subscribed below. The whole request is built and
        // executed inside subscribe.
        Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                HttpUrl.Builder urlBuilder = null;
                // The exception thrown here reaches the error consumer, not the caller.
                if (url == null) {
                    throw new Exception("url is null");
                } else {
                    urlBuilder = HttpUrl.parse(url).newBuilder();
                }
                if (params != null) {//添加参数
                    Set<Map.Entry<String, String>> entries = params.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // addQueryParameter encodes each value. Global params are added later by
                        // injectParams, but only for names not already in the query.
                        urlBuilder.addQueryParameter(key, value);
                    }
                }
                Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
                if (headers != null && headers.size() > 0) {//给请求报文头添加header
                    for (Map.Entry<String, Object> entry : headers.entrySet()) {
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // An entry with a null key or value is skipped instead of being sent as an
                        // empty header.
                        if (key != null && value != null) {
                            requestBuilder.addHeader(key, value.toString());
                        }
                    }
                }
                Request request = requestBuilder.build();
                // client is only built by reset(), which create calls.
                Call call = client.newCall(request);
                // execute blocks while the interceptors from reset() run. A non-200 status or a
                // body the validator rejects is thrown here, and Observable.create passes it to
                // the error consumer.
                Response response = call.execute();
                String result = response.body().string();
                // The body is parsed into the first type argument of the callback's generic
                // superclass, which genericTypeOf works out.
                e.onNext(new Gson().fromJson(result, genericTypeOf(callback.getClass())));
            }
        });
        // The transformer decides the threads for the request and the callbacks. Errors reach the
        // callback unless shouldIgnoreError matches them.
        Disposable disposable = observable.compose(RxSchedulers.<T>ioToMainTransformer())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (shouldIgnoreError(throwable)) {//忽略的错误，不需要告知
                            return;
                        }
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
        // Disposing the returned handle stops delivery to the callback.
        return disposable;
    }

    /**
     * form或json形式的提交
     */
    @Override
    public <T> Disposable post(final String url, final ContentType contentType, final Map<String, Object> headers, final Map<String, Object> params, final ResultCallback<T> callback) {
        Disposable result = null;
        // The type is chosen by comparing value strings without case. Any type other than FORM or
        // JSON builds no request, and the method returns null.
        if (ContentType.FORM.getValue().equalsIgnoreCase(contentType.getValue())) {
            Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> e) throws Exception {
                    FormBody.Builder builder = new FormBody.Builder();
                    if (params != null) {//添加表单参数
                        // Params go through a Gson round trip to become a string map; a number
                        // keeps its written form, e.g. 2 stays "2".
                        String json = gson.toJson(params);
                        Map<String, String> temp = gson.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
                        for (Map.Entry<String, String> entry : temp.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();
                            builder.add(key, value);
                        }
                    }
                    // This body carries the form media type that injectParams checks for when it
                    // merges global params.
                    Request.Builder requestBuilder = new Request.Builder().url(url).post(builder.build());
                    if (headers != null && headers.size() > 0) {//给请求报文头添加header
                        for (Map.Entry<String, Object> entry : headers.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (key != null && value != null) {
                                requestBuilder.addHeader(key, value.toString());
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    String result = response.body().string();
                    e.onNext(new Gson().fromJson(result, genericTypeOf(callback.getClass())));
                }
            });
            result = subscribeWithObservable(observable, callback);
        } else if (ContentType.JSON.getValue().equalsIgnoreCase(contentType.getValue())) {
            Observable<T> observable = Observable.create(new ObservableOnSubscribe<T>() {
                @Override
                public void subscribe(ObservableEmitter<T> e) throws Exception {
                    // For null params the body is the empty string, which injectParams reads as an
                    // empty object.
                    String json = "";
                    if (params != null) {
                        json = gson.toJson(params);
                    }
                    // This exact string is what injectParams compares against. If it is changed,
                    // global params stop being merged into JSON bodies.
                    MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
                    RequestBody requestBody = RequestBody.create(mediaType, json);
                    Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);
                    if (headers != null && headers.size() > 0) {//给请求报文头添加header
                        for (Map.Entry<String, Object> entry : headers.entrySet()) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (key != null && value != null) {
                                requestBuilder.addHeader(key, value.toString());
                            }
                        }
                    }
                    Request request = requestBuilder.build();
                    Call call = client.newCall(request);
                    Response response = call.execute();
                    String result = response.body().string();
                    e.onNext(new Gson().fromJson(result, genericTypeOf(callback.getClass())));
                }
            });
            result = subscribeWithObservable(observable, callback);
        }
        return result;
    }

    /**
     * 订阅请求并将执行结果回调给callback
     */
    public final <T> Disposable subscribeWithObservable(Observable<T> observable, final ResultCallback<T> callback) {
        // This has the same success and error routing as getWithHeaders, shared here by both post
        // branches.
        Disposable disposable = observable.compose(RxSchedulers.<T>ioToMainTransformer())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (callback != null) {
                            callback.onSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (shouldIgnoreError(throwable)) {//忽略的错误，不需要告知
                            return;
                        }
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    }
                });
        return disposable;
    }

    /**
     * 是否忽略该错误
     */
    public final boolean shouldIgnoreError(Throwable throwable) {
        // It returns true only for an ApiException whose code is -99999.
        boolean result = false;
        if (throwable != null) {
            try {
                // Any other Throwable fails the cast, the exception is caught, and the result
                // stays false, so the error is reported.
                ApiException exception = (ApiException) throwable;
                int code = exception.getCode();
                if (code == -99999) {//错误码是-99999代表不需要回调，不是错误
                    result = true;
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 解析返回值类型
     */
    public final <T> Type genericTypeOf(Class<T> clazz) {
        // A type is found only when the callback's class extends a parameterized superclass. For a
        // callback written as new ResultCallback<User>() { ... }, the generic superclass is
        // ResultCallback<User> and User is returned.
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] params = ((ParameterizedType) type).getActualTypeArguments();
            if (params != null && params.length > 0) {
                return params[0];
            }
        }
        // This is reached when the superclass carries no type arguments, for example a non-generic
        // class.
        return null;
    }

    @Override
    public <T> T create(Class<T> service) {
        // The client is rebuilt from the current settings each time a service is created, so
        // setters must be called before create().
        reset();
        // Retrofit requires a base URL that ends in a slash and rejects one that does not.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    @Override
    public RequestClient setTimeouts(String url, long connectTimeout, long readTimeout, long writeTimeout) {//设置超时
        // An empty or null url is ignored without storing a timeout.
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        EndpointTimeout endpointTimeout = new EndpointTimeout(connectTimeout, readTimeout, writeTimeout);//新建一个超时对象
        // Example: the key "/user/login" matches a request whose encoded path is exactly
        // "/user/login". A full URL never matches, because an encoded path has no scheme or host.
        endpointTimeouts.put(url, endpointTimeout);//添加到超时map中
        return this;
    }

    /**
     * 重新构造okhttp
     */
    @Override
    public RequestClient reset() {
        if (connectTimeout > 0) {
            clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            clientBuilder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout > 0) {
            clientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        if (eventListener != null) {
            clientBuilder.eventListener(eventListener);
        }
        // This runs first among the interceptors. It adds global headers and params to the
        // outgoing request and then checks the response.
        final Interceptor responseMonitor = new Interceptor() {//响应监听器，注入请求头与参数，并检测响应
            @SuppressWarnings("unchecked")
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // injectParams builds the request from this builder, so headers added here are
                // carried into its result.
                injectHeaders(builder);
                request = injectParams(builder).build();
                Response response = chain.proceed(request);
                if (response.isSuccessful()) {
                    boolean intercepted = false;
                    if (responseChecker != null) {
                        try {
                            final BufferedSource source = response.body().source();
                            // request(Long.MAX_VALUE) loads the whole body into the source's
                            // buffer. Reading a clone leaves that buffer intact, so the body can
                            // still be read later by get, post or Retrofit.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.buffer();
                            Charset UTF8 = Charset.forName("UTF-8");
                            String bodyString = buffer.clone().readString(UTF8);
                            // A parse or validation exception is only printed, and intercepted
                            // stays false.
                            ApiResponse res = gson.fromJson(bodyString, ApiResponse.class);
                            intercepted = responseChecker.validate(res);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (intercepted) {
                        URL currentRequestUrl = request.url().url();
                        String host = currentRequestUrl.getAuthority();
                        String path = currentRequestUrl.getPath();
                        // The response is closed before throwing so its connection is released.
                        response.close();
                        throw new InterceptedRequestException(host, path);
                    }
                }
                // Only 200 passes. A 204, for example, succeeds isSuccessful and the validator but
                // is still thrown here as an ApiException.
                if (response.code() != 200) {
                    URL currentRequestUrl = request.url().url();
                    int code = response.code();
                    String message = response.message();
                    String host = currentRequestUrl.getAuthority();
                    String path = currentRequestUrl.getPath();
                    response.close();
                    throw new ApiException(code, message, host, path);
                }
                return response;
            }
        };
        // This runs after responseMonitor, so it sees the request after the headers and params
        // have been injected.
        final Interceptor timeoutMonitor = new Interceptor() {//分别设置超时处理的拦截器
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String urlPath = request.url().encodedPath();
                // The match is exact on the encoded path. Timeouts are given in milliseconds and
                // cast to int.
                if (endpointTimeouts.containsKey(urlPath)) {
                    EndpointTimeout endpointTimeout = endpointTimeouts.get(urlPath);
                    Response response = chain.withConnectTimeout((int) endpointTimeout.getConnectTimeout(), TimeUnit.MILLISECONDS)
                            .withReadTimeout((int) endpointTimeout.getReadTimeout(), TimeUnit.MILLISECONDS)
                            .withWriteTimeout((int) endpointTimeout.getWriteTimeout(), TimeUnit.MILLISECONDS).proceed(request);
                    return response;
                }
                return chain.proceed(request);
            }
        };
        // Interceptors run in the order they are added, so injection and checking wrap the
        // per-path timeouts.
        clientBuilder.addInterceptor(responseMonitor);//自定义请求响应抓取，可以根据拦截器中的值进行业务处理
        clientBuilder.addInterceptor(timeoutMonitor);//按路径单独设置超时
        clientBuilder.cookieJar(new CookieJar() {//自定义cookie处理
            // Cookies set by responses are not stored. Only cookies from the cookies list or the
            // provider are sent.
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return loadCookies(url);
            }
        });
        // The client keeps the builder's state at this moment. Later setter calls need another
        // reset() to take effect.
        client = clientBuilder.build();
        return this;
    }

    /**
     * 设置cookie提供者
     */
    @Override
    public RequestClient setCookieProvider(CookieTransformer cookieProvider) {
        // The provider is read on every request, so it takes effect without a reset().
        this.cookieProvider = cookieProvider;
        return this;
    }

    /**
     * 设置baseUrl
     */
    @Override
    public RequestClient setBaseUrl(String url) {
        // This is used only by the next create().
        this.baseUrl = url;
        return this;
    }

    /**
     * 设置超时时间
     *
     * @param connectTimeout ms为单位
     */
    @Override
    public RequestClient setTimeouts(long connectTimeout, long readTimeout, long writeTimeout) {
        // The values are only stored here. They reach the client at the next reset().
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        return this;
    }

    @Override
    public RequestClient setParamProvider(ParamTransformer provider) {//设置请求参数提供者
        this.paramProvider = provider;
        return this;
    }

    @Override
    public RequestClient setHeaderProvider(HeaderTransformer provider) {//设置全局请求头信息
        this.headerProvider = provider;
        return this;
    }

    @Override
    public <T> Disposable send(Observable<T> observable, final ResultCallback<T> callback) {
        // This is for Observables returned by services from create(), so their HTTP errors also
        // come from the interceptor. Ignored errors are dropped, as in subscribeWithObservable.
        DisposableObserverBase<T> observer = new DisposableObserverBase<T>() {
            @Override
            public void handleError(Throwable e) {
                if (shouldIgnoreError(e)) {//忽略的错误，不需要告知
                    return;
                }
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void handleNext(T t) {
                if (callback != null) {
                    callback.onSuccess(t);
                }
            }
        };
        observable.compose(RxSchedulers.<T>ioToMainTransformer()).subscribe(observer);
        // The observer itself is returned as the Disposable.
        return observer;
    }

    /**
     * This is called by the interceptor for every request. A provider's output persists, so the
     * next call transforms the previous result.
     */
    public final void injectHeaders(Request.Builder builder) {
        if (headerProvider != null) {
            // The provider receives a copy, so it cannot change the field except through its
            // return value.
            Map<String, String> existingHeaders = new HashMap<>(headers);
            Map<String, String> resultHeaders = headerProvider.transform(existingHeaders);
            if (resultHeaders != null) {
                headers = resultHeaders;
            } else {
                // A null result from the provider clears all global headers.
                headers.clear();
            }
        }
        Request request = builder.build();
        Set<String> headerNames = request.headers().names();
        Set<Map.Entry<String, String>> entries = headers.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // A global header is added only when the request has no header of that name, so
            // headers set per call win.
            if (headerNames != null && !headerNames.contains(entry.getKey())) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The caller must use the returned builder, because the GET branch swaps in a new one. A null
     * provider result clears the global params, as with headers.
     */
    public final Request.Builder injectParams(Request.Builder builder) {
        if (paramProvider != null) {
            Map<String, String> existingParams = new HashMap<>(params);
            Map<String, String> resultParams = paramProvider.transform(existingParams);
            if (resultParams != null) {
                params = resultParams;
            } else {
                params.clear();
            }
        }
        Request request = builder.build();
        String requestMethod = request.method();
        // The HTTP method is compared without case. Methods other than GET and POST pass through
        // unchanged.
        if ("GET".equalsIgnoreCase(requestMethod)) {//get注入参数
            HttpUrl httpUrl = request.url();
            Set<String> paramsNames = httpUrl.queryParameterNames();
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            Set<Map.Entry<String, String>> paramsEntries = params.entrySet();
            for (Map.Entry<String, String> entry : paramsEntries) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (key != null && !paramsNames.contains(key)) {
                    // The value is added as already encoded, unlike the per-call params in
                    // getWithHeaders, which are encoded.
                    urlBuilder.addEncodedQueryParameter(key, value);
                }
            }
            // The new builder comes from the built request, so headers injected earlier are kept.
            builder = request.newBuilder().url(urlBuilder.build());
        } else if ("POST".equalsIgnoreCase(requestMethod)) {//post注入参数
            RequestBody body = request.body();
            MediaType mediaType = body.contentType();
            // Media types are compared as whole strings. FormBody reports
            // "application/x-www-form-urlencoded" and post sends "application/json;
            // charset=UTF-8". Any other type, or the same charset written differently, leaves the
            // body untouched.
            if ("application/x-www-form-urlencoded".equalsIgnoreCase(mediaType.toString())) {//form方式注入参数
                // name(i) and value(i) return decoded values. They are collected in a HashMap, so
                // repeated names collapse to the last value.
                FormBody currentFormBody = (FormBody) body;
                int currentParamsCount = currentFormBody.size();
                Map<String, String> existingParams = new HashMap<>();
                for (int i = 0; i < currentParamsCount; i++) {
                    String name = currentFormBody.name(i);
                    String value = currentFormBody.value(i);
                    existingParams.put(name, value);
                }
                FormBody.Builder paramsBuilder = new FormBody.Builder();
                Set<Map.Entry<String, String>> entries = params.entrySet();
                // Global params go first and only for names absent from the body. Example: body
                // a=1 with globals a=9 and t=x gives t=x followed by a=1.
                for (Map.Entry<String, String> entry : entries) {//添加业务参数
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null && !existingParams.containsKey(key)) {
                        paramsBuilder.add(key, value);
                    }
                }
                Set<Map.Entry<String, String>> existedEntries = existingParams.entrySet();
                for (Map.Entry<String, String> entry : existedEntries) {//添加请求中已经存在的参数
                    paramsBuilder.add(entry.getKey(), entry.getValue());
                }
                Buffer buffer = new Buffer();
                try {
                    paramsBuilder.build().writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The merged form is written out and wrapped again with the original media type.
                builder = builder.post(RequestBody.create(mediaType, buffer.readUtf8()));
            } else if ("application/json; charset=UTF-8".equalsIgnoreCase(mediaType.toString())) {//json方式注入参数
                RequestBody body1 = request.body();
                Buffer buffer = new Buffer();
                try {
                    body1.writeTo(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String str = buffer.readUtf8();
                JSONObject existingObject = null;
                try {
                    // An empty body, sent for null params, counts as an empty object.
                    existingObject = new JSONObject(str.isEmpty() ? "{}" : str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject paramsObject = new JSONObject();
                Set<Map.Entry<String, String>> entries = params.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // A global param is copied only for a key the body lacks, so the body's own
                    // value wins. Example: {"a":1} with globals a="9" and t="x" becomes
                    // {"t":"x","a":1}.
                    if (key != null && existingObject != null && !existingObject.has(key)) {
                        try {
                            paramsObject.put(key, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (existingObject != null) {
                    Iterator<String> it = existingObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = existingObject.opt(key);
                        try {
                            paramsObject.put(key, value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The original body is replaced by the merged object.
                builder = builder.post(RequestBody.create(mediaType, paramsObject.toString()));
            }
        }
        return builder;
    }

    /**
     * 加载当前条件下的cookie集合
     */
    public final List<Cookie> loadCookies(HttpUrl url) {
        // With a provider set, its output replaces the cookies list on each load. A null result is
        // turned into an empty list.
        if (cookieProvider != null) {//当设置了cookie提供者的时候，使用提供者主导
            if (cookies == null) {
                cookies = new ArrayList<>();
            }
            cookies = cookieProvider.transform(cookies);
            if (cookies == null) {
                cookies = new ArrayList<>();
            }
        }
        List<Cookie> result = new ArrayList<>();
        for (CookieEntry entry : cookies) {
            String name = entry.getName();
            String value = entry.getValue();
            String domain = entry.getDomain();
            long expiredTime = entry.getExpiresAt();
            // A domain written as a full http or https URL is reduced to its host before the
            // comparison.
            if (domain != null && (domain.startsWith("http://") || domain.startsWith("https://"))) {
                domain = HttpUrl.parse(domain).host();
            }
            // The host must match exactly, so a cookie for a parent domain is not sent to its
            // subdomains.
            if (url.host().equals(domain) && name != null) {
                if (value == null) {
                    value = "";
                }
                Cookie.Builder builder = new Cookie.Builder().name(name).value(value);
                // Each cookie is rebuilt with the request's host as its domain and the entry's
                // expiry time.
                Cookie cookie = builder.domain(url.host()).expiresAt(expiredTime).build();
                result.add(cookie);
            }
        }
        // An empty list is returned when no entry matches, so no Cookie header is sent.
        return result;
    }

}
