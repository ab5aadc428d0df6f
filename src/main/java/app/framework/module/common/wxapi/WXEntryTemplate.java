package app.framework.module.common.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.res.StringIds;
import base.util.ToastUtils;
import login.manager.WeChatManager;

/**
 * What the WeChat entry screen does with WeChat's intents: the WeChat SDK reads them, and the
 * result of a share is told to the user before the screen closes.
 */
public class WXEntryTemplate implements IWXAPIEventHandler {
    private Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** False when the intent is not WeChat's answer. */
    public boolean handleIntent(Intent intent) {
        return WeChatManager.getInstance().api != null && WeChatManager.getInstance().api.handleIntent(intent, this);
    }

    public boolean handleNewIntent(Intent intent) {
        return handleIntent(intent);
    }

    @Override
    public void onReq(BaseReq req) {
        activity.finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showToast(StringIds.common_wxapi_share_error_code_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToast(StringIds.common_wxapi_share_error_code_cancel);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showToast(StringIds.common_wxapi_share_error_code_deny);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtils.showToast(StringIds.common_wxapi_share_error_code_unsupported);
                break;
            default:
                ToastUtils.showToast(StringIds.common_wxapi_share_error_code_unknown);
        }
        activity.finish();
    }
}
