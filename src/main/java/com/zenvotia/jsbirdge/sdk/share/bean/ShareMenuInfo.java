package com.zenvotia.jsbirdge.sdk.share.bean;

/**
 * The share menu a page asks for.
 */
public class ShareMenuInfo {
}
