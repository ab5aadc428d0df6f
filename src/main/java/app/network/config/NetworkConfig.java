/*
 * Holds public, non-final static codes: the HTTP status that counts as OK, the code reported for
 * network failures, and the result_code string meaning success; any code can reassign them at
 * runtime.
 */
package app.network.config;

public class NetworkConfig {

  /**
   * HTTP 状态码：服务端业务错误码随此状态返回
   */
  public static int httpOkCode = 200;

  /**
   * 网络异常错误码
   */
  public static int networkErrorCode = 10000;

  /**
   * 成功返回的 result_code
   */
  public static String successResultCode = "0";
}
