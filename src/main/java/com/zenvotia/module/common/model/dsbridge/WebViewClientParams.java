package com.zenvotia.module.common.model.dsbridge;

/**
 * A page-load event for the page's load callback: the url and the event code (1 started,
 * 2 finished, 3 overridden, 4 error).
 */
public class WebViewClientParams {
    public final String url;
    public final int errCode;

    public WebViewClientParams(String url, int errCode) {
        this.url = url;
        this.errCode = errCode;
    }
}
