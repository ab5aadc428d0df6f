package app.config;

/**
 * 功能描述：请根据需要修改Api基础地址
 *
 */
public class ApiConfig {
    /**
     * The one host of the app's API (login, SMS code, captcha, Flutter requests). It is mutable and
     * read when the clients are made (LoginManager.init, SmsCodeSender, the first ApiProvider call),
     * so set it before them.
     */
    public static String baseUrl = "https://api.example";
}
