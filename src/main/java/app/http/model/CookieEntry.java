/*
 * Holds one cookie's name, value, domain and expiry as public fields; each setter returns the same
 * entry, so a cookie can be built in one chained expression.
 */
package app.http.model;

// ---- cookie ----
public class CookieEntry {
    public String name;
    public String value;
    public String domain;

    /**
     * The expiry as the page gives it; it stays zero until set.
     */
    public long expiresAt;

    public String getDomain() {
        return domain;
    }


    public long getExpiresAt() {
        return expiresAt;
    }



    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Setters change this object and return it rather than a copy, so an entry already held in a
     * list changes in place.
     */
    public CookieEntry setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public CookieEntry setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
        return this;
    }

    public CookieEntry setName(String name) {
        this.name = name;
        return this;
    }

    public CookieEntry setValue(String value) {
        this.value = value;
        return this;
    }
}
