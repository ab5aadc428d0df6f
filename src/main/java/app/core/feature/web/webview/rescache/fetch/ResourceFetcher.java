package app.core.feature.web.webview.rescache.fetch;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a page resource for the cache.
 */
public class ResourceFetcher {
    private final OkHttpClient client = new OkHttpClient();

    /** The resource's bytes, or null when it cannot be had. */
    public byte[] fetch(String url) {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
