/*
 * Lazily creates one shared ApiClient on the first getService call, and the lock stops concurrent
 * first calls from building two.
 */
package app.api;

import app.api.service.ApiClient;

/**
 * 提供API
 */
public class ApiProvider {

    public static ApiClient service;

    public synchronized static ApiClient getService() {
        if (service == null) {
            service = new ApiClient();
        }
        return service;
    }
}
