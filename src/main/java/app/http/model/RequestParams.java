package app.http.model;

// ---- 请求参数 ----
public class RequestParams {
    /**
     * Fields are public and also set through fluent setters; each setter returns this so calls can
     * be chained.
     */
    public String url;
    public String name;
    public String body;

    /**
     * No unit is attached to this value; it stays zero until set.
     */
    public long timeout;

    public String getBody() {
        return body;
    }


    public long getTimeout() {
        return timeout;
    }



    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public RequestParams setBody(String body) {
        this.body = body;
        return this;
    }

    public RequestParams setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestParams setName(String name) {
        this.name = name;
        return this;
    }
}
