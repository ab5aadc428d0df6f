/*
 * AuthError for code 100431: handling first runs the inherited login redirect, then shows the
 * forced-logout toast.
 */
package app.api.error;

import com.cynebex.crm.R;

import base.rx.error.ApiException;
import base.util.ToastUtils;

/**
 * 被强制登出
 *
 */
public class ForceLogoutError extends AuthError {
    public ForceLogoutError() {
        super("100431");
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
        ToastUtils.showToast(R.string.sdcrm_user_forcelogout);
    }
}
