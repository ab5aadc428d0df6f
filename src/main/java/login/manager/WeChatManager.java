/*
 * Registers the app with the WeChat open SDK under the given app id and keeps the API handle and
 * context in a lazily made singleton.
 */
package login.manager;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.ApiConfig;
import verifycode.api.VerifyCodeApi;

/**
 * 功能描述：微信管理器
 *
 */
public class WeChatManager {
    public static WeChatManager instance;

    public Context context;
    public IWXAPI api;

    public static WeChatManager getInstance() {
        if (instance == null) {
            instance = new WeChatManager();
        }
        return instance;
    }

    public void init(Context context, String wxAppId, String wxAppSecret) {
        // Only wxAppId is checked; wxAppSecret is not read here.
        if (TextUtils.isEmpty(wxAppId)) {
            throw new RuntimeException("Wechat's appId or appSecret is empty!");
        }

        this.context = context;
        api = WXAPIFactory.createWXAPI(this.context, wxAppId, true);
        api.registerApp(wxAppId);

        // The returned service is dropped; the call's effect is to set NetworkManager's base URL
        // to ApiConfig.baseUrl when its client exists.
        NetworkManager.getInstance().createService(ApiConfig.baseUrl, VerifyCodeApi.class);
    }
}
