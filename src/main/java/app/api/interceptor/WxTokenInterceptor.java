/*
 * Adds the cached user role's wxToken to the request parameters, when role info exists, before
 * passing them to the parent's applySignedParams. Without role info the parameters go on
 * unchanged.
 */
package app.api.interceptor;

import app.crm.login.UserRoleCache;
import app.network.intercept.SignatureInterceptor;

import java.util.Map;

import okhttp3.Request;

/**
 * 有用户角色信息时为请求添加wxToken参数
 */
public class WxTokenInterceptor extends SignatureInterceptor {

    @Override
    public Request applySignedParams(Request request, Request.Builder builder, Map<String, String> params) {
        if (UserRoleCache.hasUserRoleInfo()) {
            params.put("wxToken", UserRoleCache.getUserRoleInfo().getWxToken());
        }
        return super.applySignedParams(request, builder, params);
    }
}
