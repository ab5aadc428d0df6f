/*
 * Builds OkHttp client builders and Retrofit instances. createBuilder sets connect, read and write
 * timeouts of 100000 seconds each and, through configureSsl, a socket factory backed by the
 * platform's default trusted certificates. createRetrofit builds the client from such a builder
 * and adds Gson conversion and RxJava 2 call adaptation.
 */
package app.http.client;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用于创建 OkHttpClient.Builder 的工厂类
 */

public class HttpClientFactory {

    /**
     * 创建 OkHttpBuilder
     */
    public static OkHttpClient.Builder createBuilder() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(100000L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(100000L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(100000L, TimeUnit.SECONDS);
        // Any exception from configureSsl is caught and printed, so callers always get a builder,
        // possibly without the custom socket factory.
        try {
            HttpClientFactory.configureSsl(httpClientBuilder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return httpClientBuilder;
    }

    /**
     * 使用系统默认的证书校验
     */
    public static void configureSsl(OkHttpClient.Builder builder) throws KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // A null KeyStore makes the factory use the system's default trusted certificates; a
            // KeyStoreException is rethrown wrapped as KeyManagementException to match the
            // declared throws.
            trustManagerFactory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        X509TrustManager trustManager = null;
        // Takes the first X509TrustManager in the returned array; any later ones are ignored.
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            // 没有可用的 X509TrustManager 时保留 OkHttp 的默认配置
            return;
        }

        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        // The trust manager passed here is the same one the context was initialised with.
        builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);

    }

    /**
     * A Retrofit for baseUrl on the given client, with Gson bodies and RxJava 2 calls.
     */
    public static Retrofit createRetrofit(String baseUrl, OkHttpClient.Builder builder) {
        // builder.build() runs on each call, so every Retrofit gets a new OkHttpClient built from
        // the builder's current settings.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
