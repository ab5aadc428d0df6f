/*
 * Holds three fixed timeouts. The constructor sets them once, and the getters only read them back.
 */
package app.http.model;

/**
 * Timeouts in milliseconds for the requests to one path.
 */
public class EndpointTimeout {
    private final long connectTimeout;
    private final long readTimeout;
    private final long writeTimeout;

    /**
     * Values are stored as given: nothing here rejects zero or negative numbers.
     */
    public EndpointTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }
}
