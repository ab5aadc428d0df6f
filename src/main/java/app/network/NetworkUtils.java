/*
 * Classifies the active connection as none, Wi-Fi or a mobile generation, querying the
 * connectivity and telephony services afresh on every call with nothing cached.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import lib.common.base.util.AppUtils;

/**
 * 描述
 *  -- 网络相关的工具类
 */
public class NetworkUtils {


  /**
   * 获得当前的网络状态
   *
   * @return 网络状态
   */
  public static NetworkType getNetworkType() {
    NetworkType state = NetworkType.NONE;
    ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
    // With no active network the default NONE is returned.
    if (networkInfo == null) {
      return state;
    }

    // Connection types other than Wi-Fi and mobile, for example Ethernet, also stay NONE.
    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
      state = NetworkType.WIFI;
    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
      int networkType = networkInfo.getSubtype();
      TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getSystemService(Context.TELEPHONY_SERVICE);
      // Roaming lowers the result: LTE while roaming matches neither this branch nor the
      // UMTS/HSDPA list, so it falls to G2, and EVDO_0 while roaming does the same.
      if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
        state = NetworkType.G4;
      } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
              || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
              || (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming())) {
        state = NetworkType.G3;
      } else {
        // Every other mobile subtype, including unknown ones, is treated as G2.
        state = NetworkType.G2;
      }
    }
    return state;
  }

  public enum NetworkType {
    NONE("UNKNOW"),
    WIFI("WIFI"),
    G2("2G"),
    G3("3G"),
    G4("4G");

    NetworkType(String name) {
    }

  }


}
