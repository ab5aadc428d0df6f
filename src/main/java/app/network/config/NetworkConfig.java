package app.network.config;

/**
 * Public mutable statics: any caller can change these at runtime.
 */
public class NetworkConfig {

  /**
   * 默认页面大小
   */
  public static int pageSize = 200;

  /**
   * 最大条目值
   */
  public static int maxTotal = 10000;

  /**
   * 默认返回值
   */
  public static String defaultValue = "0";
}
