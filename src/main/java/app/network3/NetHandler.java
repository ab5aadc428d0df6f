/*
 * Bridges Flutter's "sd-net" channel to HTTP. handleCall parses the call arguments into NetParams
 * and then takes one of two paths. A download answers at once and streams its progress over the
 * "download" event channel. Any other call goes through request(), get() and post() to the
 * Retrofit NetApi and answers with a code/msg/data map under "result". Retrofit calls pass through
 * intercept(), which defers to the bridge's interceptor when one exists, while downloads use a
 * separate client that skips it.
 */
package app.network3;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.zenvotia.module.common.model.BaseModel;
import com.fendetor.flutterbase.flutter.model.NetBaseModel;
import com.fendetor.flutterbase.flutter.model.NetParams;

import h.j.a.config.FailFastConfig;
import app.http.client.HttpClientFactory;
import h.j.a.rx.RxSubscriber;
import okhttp3.logging.HttpLoggingInterceptor;
import base.rx.error.ApiException;
import lib.network.rx.RxSchedulers;

import app.config.ApiConfig;
import app.flutter.channels.handler.BaseMethodChannel;
import app.flutter.channels.util.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class NetHandler extends BaseMethodChannel implements Interceptor {

    /**
     * Built once in the constructor over a client that carries 120-second timeouts and this
     * handler as an interceptor.
     */
    public final NetApi api;
    public final EventChannel downloadChannel;
    /**
     * Set when Flutter listens on "download"; each download callback reports through it.
     */
    public EventChannel.EventSink eventSink;
    /**
     * Created lazily by download() with OkHttp defaults, so it has none of the timeouts or
     * interceptors given to api.
     */
    public okhttp3.OkHttpClient client;

    public NetHandler(BinaryMessenger messenger) {
        super(messenger, "sd-net");
        OkHttpClient.Builder builder = HttpClientFactory.createBuilder();
        builder.connectTimeout(120, TimeUnit.SECONDS);
        builder.readTimeout(120, TimeUnit.SECONDS);
        builder.writeTimeout(120, TimeUnit.SECONDS);
        // Registering this handler makes intercept() run for each request made through api.
        builder.addInterceptor(this);
        if (FailFastConfig.failFast) {
            builder.addInterceptor(new HttpLoggingInterceptor());
        }
        // Relative paths given per call resolve against ApiConfig.baseUrl.
        api = HttpClientFactory.createRetrofit(ApiConfig.baseUrl, builder).create(NetApi.class);

        downloadChannel = new EventChannel(messenger, "download");
        downloadChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                eventSink = events;
            }

            @Override
            public void onCancel(Object arguments) {

            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {
        // arguments and methodName are inherited fields; one NetParams parse serves both the
        // download branch and the request branch.
        NetParams model = JsonUtils.parse(arguments, NetParams.class);

        // Replies with code 0 right after enqueuing the download, before any bytes arrive;
        // progress and failures are reported only as events on the download channel.
        if(TextUtils.equals("download", this.methodName)) {
            download(model);
            NetBaseModel<String> baseModel = new NetBaseModel<>();
            baseModel.code = 0;
            baseModel.msg = "下载开始";
            baseModel.data = null;
            resultMap.put("result",toMap(baseModel));
            Log.i("zl","==json=model map="+baseModel.data);
            Log.i("zl","==json=resultmap="+resultMap);
            result.success(resultMap);
            return;
        }
        // Both the success branch and the error branch reply through result.success, so Flutter
        // receives failures as a code in the map rather than as a channel error.
        request(model).compose(app.http.rx.RxSchedulers.ioToMainTransformer()).subscribe(new RxSubscriber<BaseModel<JsonElement>>() {
            @Override
            public void recordError(Throwable e) {
                super.recordError(e);

                // -1000 stays the code when the error is not an ApiException or when its code is
                // not an integer string. For example, an ApiException with code "401" yields 401,
                // while one with code "abc" keeps -1000.
                int errCode = -1000;
                String errMsg = "";
                e.printStackTrace();
                if (e != null && e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String errorCode = apiException.getErrorCode();
                    try {
                        errCode = Integer.parseInt(errorCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    errMsg = apiException.getErrorMessage();
                }

                // A null message is replaced with "" so msg is never null in the reply.
                if (errMsg == null) {
                    errMsg = "";
                }
                NetBaseModel<String> baseModel = new NetBaseModel<>();
                baseModel.code = errCode;
                baseModel.msg = errMsg;
                baseModel.data = null;
                resultMap.put("result", NetHandler.this.toMap(baseModel));
                Log.i("zl","==json=model map="+baseModel.data);
                Log.i("zl","==json=resultmap="+resultMap);
                result.success(resultMap);
            }

            @Override
            public void onData(BaseModel<JsonElement> model) {
                super.onData(model);

                NetBaseModel<Object> baseModel = new NetBaseModel<>();
                // The server's result_code is converted to an Integer here, while the payload
                // stays a JsonElement in data.
                baseModel.code = Integer.valueOf(model.result_code);
                baseModel.msg = model.message;
                baseModel.data = model.data;
                resultMap.put("result", NetHandler.this.toMap(baseModel));
                Log.i("zl","==json=model map="+baseModel.data);
                Log.i("zl","==json=resultmap="+resultMap);
                result.success(resultMap);
            }
        });

    }


    private void download(NetParams model) {
        if(client == null) {
            client = new okhttp3.OkHttpClient();
        }
        // enqueue keeps network I/O off the caller's thread. OkHttp runs its callbacks on worker
        // threads, so each sink call is posted to the main thread, where Flutter event sinks must
        // be used.
        Request request = new Request.Builder().url(model.getUrl()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Code -3 covers both connection failures here and non-success HTTP
                        // statuses below.
                        eventSink.error("-3", e.getMessage(), null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                if(response.isSuccessful()) {
                    String url = model.getUrl();
                    // The file takes the last URL path segment, so "a/b/app.apk" is saved as
                    // app.apk in the external storage root; FileOutputStream truncates any earlier
                    // file of that name.
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    if(file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            response.close();
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    // Code -1 marks a file that could not be created; the response
                                    // is closed first because its body will not be read.
                                    eventSink.error("-1", "文件创建失败", null);
                                }
                            });
                            return;
                        }
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length, so Flutter must handle
                    // an unknown total.
                    long total = body.contentLength();
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                        long current = 0;

                        //下载
                        byte[] buffer = new byte[1024];
                        int length = -1;
                        // Each read of up to 1024 bytes emits one progress event. After reads of
                        // 1024 and 500 bytes, current is 1024 and then 1524, while total and
                        // apkPath stay fixed.
                        while((length = in.read(buffer)) !=-1){
                            out.write(buffer, 0, length);
                            current += length;
                            Log.e(">>>>>>>>>>>>>", String.valueOf(current));
                            // A fresh map is needed for each chunk because the main-thread post
                            // runs later and must not see values changed by the next pass of the
                            // loop.
                            Map<String , Object> eventMap = new HashMap<>();
                            eventMap.put("current", current);
                            eventMap.put("total", total);
                            eventMap.put("apkPath", file.getAbsolutePath());

                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    eventSink.success(eventMap);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                // Code -2 marks a read or write failure mid-transfer; by this
                                // point try-with-resources has already closed both streams.
                                eventSink.error("-2", e.getMessage(), null);
                            }
                        });
                    }


                } else {
                    response.close();
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // The message combines the status code and the reason phrase, e.g.
                            // "404 Not Found".
                            eventSink.error("-3", response.code() + " " + response.message(), null);
                        }
                    });
                }

            }
        });
    }

    /**
     * Query params and headers go straight from NetParams; applySchedulers turns the
     * Response-wrapped result into the bare BaseModel.
     */
    public Observable<BaseModel<JsonElement>> get(NetParams params) {

        return api.get(params.getUrl(), params.getParams(), params.getHeader()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<BaseModel<JsonElement>> post(NetParams params) {
        Map<String, String> request = params.getParams();
        // A null or empty param map is replaced by {"empty":"empty"}, so the JSON body or the form
        // always carries at least one field.
        if (request == null || request.isEmpty()) {
            request = new HashMap<>();
            request.put("empty", "empty");
        }
        if (params != null) {
            String bodyFormat = params.getBodyFormat();
            // "json" serializes the params as a JSON object; "form", any other value and a null
            // format all fall back to a form-encoded POST.
            if ("json".equals(bodyFormat)) {
                JSONObject jsonObject = new JSONObject(request);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                return api.postJson(params.getUrl(), params.getHeader(), requestBody).compose(RxSchedulers.applySchedulers());
            } else if ("form".equals(bodyFormat)) {
                return api.postForm(params.getUrl(), request, params.getHeader()).compose(RxSchedulers.applySchedulers());
            }
        }
        return api.postForm(params.getUrl(), request, params.getHeader()).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Matching is exact and case-sensitive: "GET" issues a GET, while "get", null or any other
     * method becomes a POST.
     */
    public Observable<BaseModel<JsonElement>> request(NetParams params) {
        if(TextUtils.equals("GET", params.getMethod())) {
            return get(params);
        } else {
            return post(params);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // When the bridge supplies an interceptor, it takes over the whole chain step, including
        // the call to proceed; otherwise the request passes through unchanged.
        Interceptor interceptor = bridge.getInterceptor();
        return interceptor != null ? interceptor.intercept(chain) : chain.proceed(chain.request());
    }

}
