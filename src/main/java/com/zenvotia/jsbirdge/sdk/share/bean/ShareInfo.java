package com.zenvotia.jsbirdge.sdk.share.bean;

/**
 * What a page asks to share.
 */
public class ShareInfo {
}
