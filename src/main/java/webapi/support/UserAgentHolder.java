/*
 * Lazily created singleton holding a user agent string and an enabled flag. The flag starts true
 * and is what WebApiInitHandler checks before starting X5. userAgent stays null until setUserAgent
 * runs.
 */
package webapi.support;

public class UserAgentHolder {

    public boolean enabled = true;
    public String userAgent;

    public volatile static UserAgentHolder instance;

    public static UserAgentHolder getInstance() {
        if (instance == null) {
            synchronized (UserAgentHolder.class) {
                if (instance == null) {
                    instance = new UserAgentHolder();
                }
            }
        }
        return instance;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
