/*
 * Registers native handlers that web pages reach through the assistant router, and sets the web
 * user agent. Each register method builds a route on the async or sync native channel, names the
 * handled call with a "method" param, and attaches a callback that reads DSParams. A callback
 * either returns an Observable of a JSON string, or has side effects such as toasts, logout,
 * EventBus posts or a `LogoutEvent` and returns null. Role detail is read from UserRoleCache when
 * the page calls, converted by `buildRoleDetail`, and wrapped by `buildJsonResponse` into a
 * BaseModel with result_code "0".
 */
package app.bridge.webapi;

import android.text.TextUtils;

import app.lib.base.utils.DeviceUtils;
import base.util.ToastUtils;
import app.lib.module.common.config.AppConfig;
import app.network.config.NetworkConfig;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ResultCallback;
import app.module.web.assistant.core.AssistantManager;
import app.event.NavBarVisibilityEvent;
import app.event.LogoutEvent;
import app.crm.login.UserRoleCache;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.common.model.dsbridge.DSParams;
import com.cynebex.crm.R;
import com.cynebex.crm.model.UserRoleInfo;
import com.cynebex.crm.model.dsbridge.RoleDetailInfo;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 1. 所有h5=>native请求接口
 * 2. 所有native=>h5回调接口
 */
public class WebApiHandlers {
    /**
     * Calls each of the six register methods once; each builds its own route and callback, so no
     * call here depends on another.
     */
    public static void registerAll() {
        registerGetRoleDetail();
        registerNetErrorHandler();
        registerUserAgent();
        registerRefreshToken();
        registerCloseWebView();
        registerShowNavBar();
    }

    //获取用户角色信息
    public static void registerGetRoleDetail() {
        // The async route answers with an Observable. The role is read inside `execute`, so the
        // reply reflects the login state at call time, not at registration.
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_asyn");
        builder.withParam("method", "getRoleDetail");
        builder.register(new ResultCallback<Observable<String>, DSParams>() {
            @Override
            public Observable<String> execute(DSParams params) {
                // With no cached role, `toRoleDetail` gives null. The reply still has result_code
                // "0", and Gson by default leaves the null data field out of the JSON.
                RoleDetailInfo roleDetailInfo = toRoleDetail(UserRoleCache.getUserRoleInfo());
                String json = toJsonResult(roleDetailInfo, "");
                // `Observable.just` emits this single JSON string and then completes.
                return Observable.just(json);
            }
        });
    }

    //异常码
    public static void registerNetErrorHandler() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "netError");
        builder.register(new ResultCallback<Void, DSParams>() {
            @Override
            public Void execute(DSParams params) {
                // The raw params map is read with String casts. A code or message that is not a
                // String throws ClassCastException, and a missing key gives null.
                Map map = params.getParams();
                String errorCode = (String) map.get("code");
                // The message toast is shown for every code, before the code is checked.
                ToastUtils.show((String) map.get("message"));
                // Any of these codes sends the user to login; a code equal to
                // NetworkConfig.networkErrorCode as text only adds a network toast.
                if ("100416".equals(errorCode)
                        || "100411".equals(errorCode)
                        || "100412".equals(errorCode)
                        || "20205".equals(errorCode)
                        || "20203".equals(errorCode)
                        || "100431".equals(errorCode)
                        || "20102".equals(errorCode)) {
                    AssistantManager.getInstance().logout();
                } else if (String.valueOf(NetworkConfig.networkErrorCode).equals(errorCode)) {
                    ToastUtils.showToast(R.string.sdcrm_network_not_available);
                }
                // Nothing is sent back on the sync route for this method.
                return null;
            }
        });
    }

    //关闭webView
    public static void registerCloseWebView() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "closeWebView");
        builder.register(new ResultCallback<Observable<String>, DSParams>() {
            @Override
            public Observable<String> execute(DSParams params) {
                // Only posts a `LogoutEvent`; nothing here closes a view directly, and the page
                // receives null.
                LogoutEvent.post();
                return null;
            }
        });
    }


    /**
     * Public delegate to `buildRoleDetail`, with the same null rule.
     */
    public static RoleDetailInfo toRoleDetail(UserRoleInfo data) {
        return buildRoleDetail(data);
    }

    /**
     * Public delegate to `buildJsonResponse`; result_code is always "0", whatever the message.
     */
    public static String toJsonResult(Object object, String message) {
        return buildJsonResponse(object, message);
    }

    //设置userAgent
    public static void registerUserAgent() {
        // The device id and app version are read once, when this method runs, not per page load.
        Map map = new HashMap();
        map.put("type", "native");
        map.put("platform", "android");
        map.put("appName", "brightfund-bfraise-crm");
        map.put("channel", "app_bfraise_crm_product");
        map.put("deviceId", DeviceUtils.getDeviceId());
        map.put("version", AppConfig.appVersion);
        map.put("avest", "xiaojingyu");
        // Gson writes the map as one JSON object between a fixed prefix and "-#". Because this is
        // a HashMap, the key order in the JSON follows HashMap iteration, not the order of the
        // puts.
        String str = "brightfund-" + new Gson().toJson(map) + "-#";
        //设置userAgent
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/user_agent");
        builder.withParam("user_agent", str);
        // Unlike the other methods, this route is navigated to once with its param rather than
        // given a callback.
        builder.navigation();
    }

    public static RoleDetailInfo buildRoleDetail(UserRoleInfo data) {
        // No role (before login or after logout) gives null; hasAudioRecord is always "1", and
        // sdToken is filled from the wx token.
        if (data == null) {
            return null;
        }
        return RoleDetailInfo.newRoleDetailInfo()
                .currentOrgId(data.getCurrentOrgId())
                .currentOrgName(data.getCurrentOrgName())
                .level(data.getLevel())
                .roleCode(data.getRoleCode())
                .sdToken(data.getWxToken())
                .uniqueCode(data.getUniqueCode())
                .volunteerName(data.getVolunteerName())
                .phone(data.getPhone())
                .qrCode(data.getQrCode())
                .hasAudioRecord("1")
                .bdCrmOrganizationList(data.getBdCrmOrganizationList())
                .setMis(data.getMis())
                .setAccountUserId(data.getAccountUserId())
                .setPartnerTag(data.getPartnerTag())
                .build();
    }

    //显示或隐藏导航栏
    public static void registerShowNavBar() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "showNavBar");
        builder.register(new ResultCallback<Observable<String>, DSParams>() {
            @Override
            public Observable<String> execute(DSParams params) {
                Map map = params.getParams();
                //是否显示
                String isShow = (String) map.get("isShow");
                if ("true".equals(isShow)) {
                    // Each call posts a new event on the default EventBus; both branches post, so
                    // every call changes visibility one way or the other.
                    EventBus.getDefault().post(new NavBarVisibilityEvent(true));
                } else {
                    EventBus.getDefault().post(new NavBarVisibilityEvent(false));
                }
                return null;
            }
        });
    }

    public static void registerRefreshToken() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "refreshToken");
        builder.register(new ResultCallback<Void, DSParams>() {
            @Override
            public Void execute(DSParams params) {
                Map map = params.getParams();
                // The code and message are cast to String, so non-string values throw
                // ClassCastException.
                String errorCode = (String) map.get("code");
                String message = (String) map.get("message");
                //这两种错误码目前不做处理
                if (TextUtils.equals(errorCode, "100412")) {
                } else if (TextUtils.equals(errorCode, "100401")) {
                }
                // The message is toasted for every code, including the two codes checked above.
                ToastUtils.show(message);
                return null;
            }
        });
    }

    /**
     * Wraps any payload in a BaseModel with result_code "0" and the given message, then serializes
     * it with a new Gson. For example, a RoleDetailInfo with message "" gives JSON with data,
     * result_code "0" and message "".
     */
    public static <T> String buildJsonResponse(T data, String message) {
        BaseModel model = BaseModel.newBaseModel().data(data)
                .result_code("0")
                .message(message)
                .build();
        return new Gson().toJson(model);
    }

}
