/*
 * AuthError for code 100411: handling runs the inherited login redirect, then shows the freeze
 * toast.
 */
package app.api.error;

import com.cynebex.crm.R;

import base.rx.error.ApiException;
import base.util.ToastUtils;

/**
 * 冻结
 *
 */
public class FreezeError extends AuthError {
    public FreezeError() {
        super("100411");
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
        ToastUtils.showToast(R.string.sdcrm_user_freeze);
    }
}
