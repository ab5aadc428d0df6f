/*
 * Supplies one map that NetworkManager sends as both request headers and parameters.
 */
package verifycode.api;

import java.util.Map;

/**
 * 功能描述：Api通用参数
 *
 */
public interface ParamsProvider {
    Map<String, String> getParams();
}
