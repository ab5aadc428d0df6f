package app.api.error;

import com.cynebex.crm.R;

import app.network.config.NetworkConfig;

import base.rx.error.ApiException;
import base.util.ToastUtils;

/**
 * 网络异常
 */
public class NetworkError extends ApiException {
    public NetworkError() {
        super(NetworkConfig.networkErrorCode);
    }

    /**
     * 服务器异常等同于网络异常
     */
    @Override
    public boolean shouldRetry(ApiException e) {
        // Retries on NetworkConfig.networkErrorCode, which this error is built with, or on HTTP
        // 502.
        int code = e.getCode();
        return code == NetworkConfig.networkErrorCode || code == 502;
    }

    @Override
    public void handleError(ApiException e) {
        ToastUtils.showToast(R.string.sdcrm_network_not_available);
    }
}
