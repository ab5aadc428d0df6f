/*
 * AuthError for code 100416: handling runs the inherited login redirect, then shows the checkout
 * toast.
 */
package app.api.error;

import com.cynebex.crm.R;

import base.rx.error.ApiException;
import base.util.ToastUtils;

/**
 * 离职
 */
public class UserCheckoutError extends AuthError {
    public UserCheckoutError() {
        super("100416");
    }

    @Override
    public void handleError(ApiException e) {
        super.handleError(e);
        ToastUtils.showToast(R.string.sdcrm_user_checkout);
    }
}
