/*
 * A string-valued request content type with two shared constants, JSON and FORM.
 */
package app.http.model;

// ---- 请求类型 ----
public class ContentType {
    /**
     * of returns a new object on each call; equals compares references.
     */
    public static final ContentType JSON = ContentType.of("JSON");
    public static final ContentType FORM = ContentType.of("FORM");
    public String value;

    public ContentType(String value) {
        this.value = value;
    }

    public static ContentType of(String value) {
        return new ContentType(value);
    }

    public String getValue() {
        return value;
    }
}
