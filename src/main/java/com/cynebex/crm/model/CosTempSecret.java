/*
 * Holds a set of temporary credentials with their start and expiry times, an image host and a
 * request id, all as strings. There are getters only, with no setters or constructor, so values
 * enter through the public fields.
 */
package com.cynebex.crm.model;

public class CosTempSecret {

    public String startTime;
    public String expiredTime;
    public String cfImagHost;
    public String tmpSecretId;
    public String tmpSecretKey;
    public String sessionToken;
    public String requestId;


    public String getCfImagHost() {
        return cfImagHost;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

}
