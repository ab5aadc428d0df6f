package app.config;

/**
 * 功能描述：请根据需要修改Api基础地址
 *
 */
public class ApiConfig {
    /**
     * This is mutable and read when NetworkManager.init and SmsCodeSender run, so set it before
     * them.
     */
    public static String baseUrl = "https://api.example";
}
