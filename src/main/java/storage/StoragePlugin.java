/*
 * Answers save, read and delete requests from Flutter on the "data" channel by dispatching to
 * preference or file storage. init must run before registerHandlers so the storage objects exist
 * when a handler runs. Each handler reads "type" and "key" from a map argument; read and save also
 * read "dataType" and "data". They reply through the callback with 0 on success and -1 on a bad
 * argument. unregisterHandlers removes the same three channel and method pairs.
 */
package storage;

import android.content.Context;

import com.zenvotia.sd_flutter_storage.SDFlutterFile;
import com.zenvotia.sd_flutter_storage.SDPreference;

import flutter.bridge.HybridChannelManager;
import flutter.bridge.MethodHandler;
import flutter.bridge.ResultCallback;

import java.util.Map;

public class StoragePlugin {
    /**
     * Used both to register and to remove handlers; reassigning these after registration makes
     * removal target different names.
     */
    public static String channel = "data";
    public static String methodSave = "save";
    public static String methodRead = "read";
    public static String methodDelete = "delete";

    /**
     * Values expected in the request's "type" entry; anything else gets a -1 reply.
     */
    public static int TYPE_PREFERENCE = 1;
    public static int TYPE_FILE = 2;

    public static StoragePlugin instance;

    /**
     * Both are null until init runs; a handler invoked earlier would throw.
     */
    public SDPreference preference; // 存储SharedPreference
    public SDFlutterFile file; // 文件读写

    public static StoragePlugin getInstance() {
        if (instance == null) {
            synchronized (StoragePlugin.class) {
                if (instance == null) {
                    instance = new StoragePlugin();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        file = new SDFlutterFile(context);
        preference = new SDPreference(context);
    }

    public void registerHandlers() {
        // 数据获取
        HybridChannelManager.getInstance().registerHandler(channel, methodRead, new MethodHandler() {
            @Override
            public void handle(Object argument, ResultCallback result) {
                // A null argument is answered with -1; a non-map argument makes this cast throw
                // instead.
                Map<String, Object> map = (Map<String, Object>) argument;
                if (map != null) {
                    // A missing "type" throws during unboxing and a non-Integer throws
                    // ClassCastException; neither is caught here, so no reply is sent.
                    int type = (int) map.get("type");
                    String key = (String) map.get("key");
                    String dataType = (String) map.get("dataType");
                    Object data = map.get("data");
                    if (TYPE_PREFERENCE == type) {
                        // Passes key, dataType and data to the preference store and replies with
                        // whatever it returns.
                        result.onResult(0, preference.get(key, dataType, data));
                    } else if (TYPE_FILE == type) {
                        // File reads use only the key; dataType and data are ignored.
                        result.onResult(0, file.read(key));
                    } else {
                        result.onResult(-1, "type 参数错误");
                    }
                } else {
                    result.onResult(-1, "参数为空");
                }
            }
        });

        // 数据存储
        HybridChannelManager.getInstance().registerHandler(channel, methodSave, new MethodHandler() {
            @Override
            public void handle(Object argument, ResultCallback result) {
                Map<String, Object> map = (Map<String, Object>) argument;
                if (map != null) {
                    int type = (int) map.get("type");
                    String key = (String) map.get("key");
                    String dataType = (String) map.get("dataType");
                    Object data = map.get("data");
                    if (TYPE_PREFERENCE == type) {
                        result.onResult(0, preference.put(key, dataType, data));
                    } else if (TYPE_FILE == type) {
                        // For file storage, "data" must be a byte array; any other type makes the
                        // cast throw before a reply is sent.
                        result.onResult(0, file.write(key, (byte[]) data));
                    } else {
                        result.onResult(-1, "type 参数错误");
                    }
                } else {
                    result.onResult(-1, "参数为空");
                }
            }
        });

        // 数据删除
        HybridChannelManager.getInstance().registerHandler(channel, methodDelete, new MethodHandler() {
            @Override
            public void handle(Object argument, ResultCallback result) {
                Map<String, Object> map = (Map<String, Object>) argument;
                if (map != null) {
                    int type = (int) map.get("type");
                    String key = (String) map.get("key");
                    if (TYPE_PREFERENCE == type) {
                        // Replies true after removal without checking the outcome; dataType and
                        // data are not read for deletes.
                        preference.remove(key);
                        result.onResult(0, true);
                    } else if (TYPE_FILE == type) {
                        file.delete(key);
                        result.onResult(0, true);
                    } else {
                        // An unknown type replies -1 with false, not with the error message used
                        // by read and save.
                        result.onResult(-1, false);
                    }
                } else {
                    result.onResult(-1, false);
                }
            }
        });
    }

    /**
     * Removes the three handlers that registerHandlers added; the storage objects stay in place
     * for a later registerHandlers.
     */
    public void unregisterHandlers() {
        HybridChannelManager.getInstance().removeHandler(channel, methodSave);
        HybridChannelManager.getInstance().removeHandler(channel, methodRead);
        HybridChannelManager.getInstance().removeHandler(channel, methodDelete);
    }

}
