package com.zenvotia.jsbirdge.sdk.page;

import com.zenvotia.jsbirdge.channel.exception.MethodNotImplementationException;
import com.zenvotia.titlebar.SdTitlebar;

/**
 * Gives the page's title bar to the bridge.
 */
public interface ISdTitlebar {
    SdTitlebar getTitlebar() throws MethodNotImplementationException;
}
