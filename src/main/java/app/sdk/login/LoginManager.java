/*
 * Sets up login support in one place: init starts the network, passport-network and WeChat
 * managers, and setParamsProvider hands caller-supplied parameters to the network manager.
 */
package app.sdk.login;

import android.content.Context;

import login.manager.NetworkManager;
import login.manager.PassportNetworkManager;
import login.manager.WeChatManager;
import verifycode.api.ParamsProvider;

public class LoginManager {
    private static LoginManager instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Both network managers are initialised before the WeChat manager, which alone receives the
     * context and the passport client credentials.
     */
    public void init(Context context, String passportClientId, String passportClientSecret) {
        NetworkManager.getInstance().init();
        PassportNetworkManager.getInstance().init();
        WeChatManager.getInstance().init(context, passportClientId, passportClientSecret);
    }

    /**
     * 设置登录对外传入参数
     */
    public void setParamsProvider(ParamsProvider paramsProvider) {
        NetworkManager.getInstance().setParamsProvider(paramsProvider);
    }
}
