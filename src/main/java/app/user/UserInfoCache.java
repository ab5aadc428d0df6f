/*
 * Keeps the signed-in user's info in memory, loading it lazily as JSON from SharedPreferences and,
 * when that is empty, from a CacheStore under the same name, then writing it back to the
 * preferences. A single shared instance is created on demand and registers itself with
 * LifecycleManager under "common". clear() drops the shared reference and wipes both stores, so
 * the next getInstance() builds and registers a fresh object. getUserInfo, saveUserInfo and clear
 * synchronize on the instance.
 */
package app.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.account.UserInfo;

import lib.common.base.manager.LifecycleManager;
import lib.common.base.util.AppUtils;
import app.lib.base.utils.CacheStore;

public class UserInfoCache implements LifecycleManager.ManagedItem {
  /**
   * getInstance reads and creates it under the class lock; clear() resets it to null.
   */
  public volatile static UserInfoCache instance;
  public Gson gson = new Gson();
  public UserInfo userInfo;

  public UserInfoCache(){
    LifecycleManager.getInstance().register("common",this);
  };

  /**
   * The class lock covers both the null check and creation, so concurrent callers get the same
   * object until clear() resets the field.
   */
  public static UserInfoCache getInstance() {
    synchronized (UserInfoCache.class) {
      if (instance == null) {
        synchronized (UserInfoCache.class) {
          instance = new UserInfoCache();
        }
      }
      return instance;
    }
  }

  /**
   * Opened from the app context on each call under the private name "USER_INFO_CACHE", the same
   * name the CacheStore uses.
   */
  public static SharedPreferences getPreferences() {
    return AppUtils.getContext().getSharedPreferences("USER_INFO_CACHE", Context.MODE_PRIVATE);
  }

  /**
   * Returns "" rather than null when no user info can be loaded.
   */
  public String getSdToken(){
    UserInfo userInfo = getUserInfo();
    if( userInfo != null ){
      return userInfo.getSdToken();
    }
    return "";
  }

  /**
   * 清理缓存资源，注意由于单例，可能会有风险，最好不要在你使用的地方清理
   */
  @Override
  public synchronized void clear() {
    // After this, getInstance() builds a new object that registers again under "common"; a caller
    // still holding this object sees userInfo as null.
    instance = null;
    userInfo = null;
    gson = null;
    try {
      // apply() commits the preference wipe asynchronously; a failure in either store is printed
      // and swallowed.
      getPreferences().edit().clear().apply();
      CacheStore.of("USER_INFO_CACHE").clear();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public synchronized UserInfo getUserInfo() {
    // Only a call made while the field is null reads storage; later calls return the cached
    // object.
    if (userInfo == null) {
      SharedPreferences preferences = getPreferences();
      String cacheStr = preferences.getString("KEY_USER_INFO", "");
      //先从SharedPreferences缓存里去取
      if (!TextUtils.isEmpty(cacheStr)) {
        userInfo = gson.fromJson(cacheStr, UserInfo.class);
      } else {
        //如果SharedPreferences缓存里没有，就从CacheStore中读取
        try {
          // Any exception while reading or parsing is printed and leaves the result null.
          cacheStr = CacheStore.of("USER_INFO_CACHE").getString("KEY_USER_INFO");
          userInfo = gson.fromJson(cacheStr, UserInfo.class);
          //读取后再同步到SharedPreferences
          saveUserInfo(userInfo);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return userInfo;
  }

  /**
   * Logged in means a user record exists and its token is non-empty.
   */
  public boolean isLoggedIn() {
    UserInfo data = getUserInfo();
    if (data != null) {
      return !TextUtils.isEmpty(data.getSdToken());
    }
    return false;
  }

  /**
   * Updates memory first, then stores the JSON asynchronously via apply(); the CacheStore copy is
   * not written, and saving null keeps the field null so the next getUserInfo reads storage again.
   */
  public synchronized void saveUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
    String result = gson.toJson(userInfo);
    getPreferences().edit().putString("KEY_USER_INFO", result).apply();
  }
}
