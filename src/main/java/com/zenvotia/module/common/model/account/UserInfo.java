package com.zenvotia.module.common.model.account;

/**
 * The account module's signed-in user.
 */
public class UserInfo {
    public String sdToken;

    public String getSdToken() {
        return sdToken;
    }
}
