/*
 * Stamps every outgoing OkHttp request with app, device, channel and token headers, and merges the
 * same identifiers into its parameters. intercept calls signRequest, which sets headers on a
 * builder of the original request and hands a map of identity values to applySignedParams. That
 * method merges the request's own query or form parameters over the map and writes the result
 * back, as the query string for GET or as a re-encoded url-encoded body for form POSTs. Other
 * requests keep their body and URL and only gain the headers.
 */
package app.network.intercept;

import android.text.TextUtils;

import app.lib.base.utils.DeviceUtils;
import app.network.NetworkUtils;
import app.lib.module.common.config.AppConfig;
import app.user.UserInfoCache;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignatureInterceptor implements Interceptor {
  public SignatureInterceptor() {
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = signRequest(chain.request());
    // A null signed request stops the chain with an unchecked exception; rebuildGetUrl returns
    // null only for an empty parameter map, which signRequest never passes since it seeds eight
    // entries.
    if( request == null ){
      throw new RuntimeException("Request返回值不能为空");
    }
    return chain.proceed(request);
  }

  /**
   * Value of the app-id header; as a non-final public method, a subclass can supply another.
   */
  public String getAppId() {
    return "android";
  }

  /**
   * Serializes a body by writing it into an okio Buffer and decoding it as UTF-8; a null body
   * gives "" and any exception gives the fixed text "did not work" rather than propagating.
   */
  public String bodyToString(final RequestBody request) {
    try {
      final Buffer buffer = new Buffer();
      if (request != null) {
        request.writeTo(buffer);
        return buffer.readUtf8();
      }
      return "";
    } catch (final Exception e) {
      return "did not work";
    }
  }

 public Request signRequest(Request request) {
    Request newRequest = null;
    Request.Builder newRequestBuilder = request.newBuilder();
    // An empty string when no user info is cached, so requests are still signed while logged out.
    String token = UserInfoCache.getInstance().getSdToken();
    String channel = AppConfig.channel;
    // header() replaces any existing header of the same name, so these values override ones the
    // caller set.
    addHeader(newRequestBuilder, "app-id", getAppId());
    // getTimeInMillis is epoch milliseconds, which the GMT+08 zone given to Calendar does not
    // change.
    addHeader(newRequestBuilder, "app-time", String.valueOf(Calendar.getInstance(TimeZone.getTimeZone("GMT+08")).getTimeInMillis()));
    addHeader(newRequestBuilder, "user-agent", buildUserAgent(channel));
    addHeader(newRequestBuilder, "platform", "3");
    addHeader(newRequestBuilder, "api-version", "2");
    addHeader(newRequestBuilder, "channelType", channel);
    String deviceId= DeviceUtils.getDeviceId();
    addHeader(newRequestBuilder, "uniqueId", deviceId);
    addHeader(newRequestBuilder, "AuthorizationV2", token);
    String appVersion = AppConfig.appVersion;
    addHeader(newRequestBuilder, "appVersion", appVersion);

      // The token, channel and version values each go under several names; these become request
      // parameters, not headers, in applySignedParams.
      Map<String,String> signedParams = new HashMap<>();
      signedParams.put("token",token);
      signedParams.put("channelType",channel);
      signedParams.put("channel",channel);
      signedParams.put("version",appVersion);
      signedParams.put("appVersion",appVersion);
      signedParams.put("platform","3");
      signedParams.put("AuthorizationV2",token);
      signedParams.put("appUniqueId",deviceId);
      newRequest = applySignedParams(request, newRequestBuilder, signedParams);

    return newRequest;
  }

  public Request applySignedParams(Request request, Request.Builder newRequestBuilder, Map<String, String> signedParams) {
    /**
     * 抽取请求中参数进行 补签
     */
    Request newRequest = null;
   Map<String, String> urlParams = null;
    // 抽取请求中原有的参数
    urlParams = extractParams(request);
    // 将原有参数合并到签名参数中
    if (!isEmptyParams(urlParams)) {
      // putAll runs after the identity entries, so a request parameter with a shared name, such as
      // channel=web, replaces the value signRequest put there.
      signedParams.putAll(urlParams);
    }



    String method = request.method();
    // Only GET and url-encoded POST are rewritten; PUT, DELETE, PATCH and other POST bodies keep
    // their original body and URL and gain only the headers.
    if ("GET".equals(method)) {
      // 重新 build 一个 GET URL 访问，基于原请求的 builder
      newRequest = rebuildGetUrl(request.url(), newRequestBuilder, signedParams);
    } else if (isFormPost(request)) {
      // 根据类型来重新构建
      if (!isEmptyParams(signedParams)) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        Iterator<Map.Entry<String, String>> it = signedParams.entrySet().iterator();
        Map.Entry<String, String> entry;
        while (it.hasNext()) {
          entry = it.next();
          // Entries with an empty or null key are left out of the form.
          if (!TextUtils.isEmpty(entry.getKey())) {
            bodyBuilder.add(entry.getKey(), entry.getValue());
          }
        }
        FormBody formBody = bodyBuilder.build();
        // The form is flattened to text and re-wrapped with an explicit UTF-8 url-encoded type;
        // post() replaces the method and body on the builder, which already holds the new headers.
        newRequestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyToString(formBody)));
      }
      newRequest = newRequestBuilder.build();
    } else {
      newRequest = newRequestBuilder.build();
    }
    return newRequest;
  }





  /**
   * Returns null for an empty map; otherwise the query is rebuilt from the map on top of the
   * builder's other settings.
   */
  public Request rebuildGetUrl(HttpUrl url, Request.Builder requestBuilder, Map<String, String> signedParams) {
    Request newRequest = null;
    String urlStr = url.toString();
    try {
      // Cutting at the first '?' drops the query and everything after it, so parameters come back
      // only from the map.
      if (urlStr.contains("?")) {
        int end = urlStr.indexOf("?");
        urlStr = urlStr.substring(0, end);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // newBuilder(String) resolves the cut string against the original URL, giving a builder for
    // the bare path.
    HttpUrl.Builder builder = url.newBuilder(urlStr);
    if (!isEmptyParams(signedParams)) {
      Iterator<Map.Entry<String, String>> it = signedParams.entrySet().iterator();
      Map.Entry<String, String> entry;
      while (it.hasNext()) {
        entry = it.next();
        // HashMap order means the query parameter order is unspecified. A name the URL carries
        // keeps all of its values.
        for (String value : url.queryParameterNames().contains(entry.getKey()) ? url.queryParameterValues(entry.getKey()) : Collections.singletonList(entry.getValue())) {
          // addQueryParameter encodes each value; for example ?a=1&a=2 with token t yields a=1,
          // a=2 and token=t among the other entries.
          builder.addQueryParameter(entry.getKey(), value);
        }
      }
      requestBuilder.url(builder.build());
      newRequest = requestBuilder.build();
    }
    return newRequest;
  }

  /**
   * True for null or empty.
   */
  public boolean isEmptyParams(Map param) {
    if (null == param || param.isEmpty()) {
      return true;
    }
    return false;
  }

  /**
   * 抽取参数
   * Content-Type=multipart/form-data 时不验证签名算法
   */
  public Map<String, String> extractParams(Request request) {
    // Returns null for methods other than these five, such as HEAD, and for bodies that are
    // neither a FormBody nor url-encoded.
    Map<String, String> params = null;
    String method = request.method();
    if ("GET".equals(method)) {
      params = extractQueryParams(request);
    } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
      RequestBody requestBody = request.body();
      // A FormBody is read field by field, another url-encoded body as a query string; other
      // bodies contribute nothing.
      if (null != requestBody && requestBody instanceof FormBody) {
        params = extractFormParams(request);
      } else if (isFormPost(request)) {
        // The body text is installed as the encoded query of a copy of the request so the query
        // parser can split it; the copy's own query is replaced, so only body fields are read,
        // e.g. "a=1&b=2" gives {a=1, b=2}.
        params = extractQueryParams(request.newBuilder().url(request.url().newBuilder().encodedQuery(bodyToString(requestBody)).build()).build());
      }
    }
    return params;
  }

  /**
   * For a repeated name only the first value is kept, and a name with no "=" maps to null:
   * ?a=1&a=2&b gives {a=1, b=null}; with no query at all the map is empty, not null.
   */
  public Map<String, String> extractQueryParams(Request request) {
    Map<String, String> params = null;
    HttpUrl url = request.url();
    Set<String> paramNames = url.queryParameterNames();
    if (null != paramNames) {
      Iterator<String> it = paramNames.iterator();
      params = new HashMap<String, String>();
      while (it.hasNext()) {
        String key = it.next();
        params.put(key, url.queryParameter(key));
      }
    }
    return params;
  }

  /**
   * Returns null when the body is not a FormBody or has no fields.
   */
  public Map<String, String> extractFormParams(Request request) {
    Map<String, String> params = null;
    FormBody formBody = null;
    try {
      formBody = (FormBody) request.body();
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (null == formBody) {
      return null;
    }
    int bodyParamSize = formBody.size();

    if (bodyParamSize > 0) {
      params = new HashMap<>();
    } else {
      return null;
    }

    // Values come decoded; empty ones are stored as "", and for a repeated name the last field
    // wins, so a=1&a=2 gives {a=2}.
    for (int i = 0; i < bodyParamSize; i++) {
      String value = formBody.value(i);
      if (!TextUtils.isEmpty(value)) {
        params.put(formBody.name(i), value);
      } else {
        params.put(formBody.name(i), "");
      }
    }
    return params;
  }


  /**
   * Only the media subtype is checked; the type part and charset are ignored, so any POST whose
   * body reports x-www-form-urlencoded counts.
   */
  public boolean isFormPost(Request request) {
    if (null == request) {
      return false;
    }
    // 1. method must be "POST"
    if (!TextUtils.equals(request.method(), "POST")) {
      return false;
    }

    RequestBody body = request.body();
    if (null == body) {
      return false;
    }
    MediaType contentType = body.contentType();
    if (null == contentType) {
      return false;
    }

    //-- 2.1 Content-Type: application/x-www-form-urlencoded;charset=utf-8
    if (TextUtils.equals(contentType.subtype(), "x-www-form-urlencoded")) {
      return true;
    }
    return false;
  }

/**
 * A null builder is ignored; header() replaces rather than appends.
 */
public  void addHeader(Request.Builder builder,String key ,String value){
    if( builder != null ){
      builder.header(key,value);
    }
}

  /**
   * 构造User-Agent， 格式：
   * [网络情况;品牌;Android;系统版本;手机型号;渠道;显示信息]
   * <p>
   * 其中网络情况取值：None、Wifi、Mobile
   *
   * @param channel 渠道
   * @return User-Agent
   */
  public final String buildUserAgent(String channel) {
    String network = getNetworkName() + ";";
    String brand = DeviceUtils.getBrand() + ";";

    String os = "Android;"; // 操作系统
    String osVersion = DeviceUtils.getOsVersion() + ";";  // 安卓系统版本
    String model = DeviceUtils.getModel() + ";"; // 手机型号
    channel += ";";
    return "[" + network + brand + os + osVersion + model + channel + DeviceUtils.getScreenInfo() + "]";
  }

  /**
   * G2, G3 and G4 all collapse to "Mobile"; only NONE and WIFI are told apart.
   */
  public final String getNetworkName() {
    String networkName = "None";
    NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
    if (networkType == NetworkUtils.NetworkType.NONE) {
      networkName = "None";
    } else if (networkType == NetworkUtils.NetworkType.WIFI) {
      networkName = "Wifi";
    } else {
      networkName = "Mobile";
    }
    return networkName;
  }
}
