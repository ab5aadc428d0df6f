package app.module.web.assistant.call;

import android.app.Activity;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.module.web.assistant.core.AssistantManager;

/**
 * One request to the router: a page path ("/group/page") or an action ("module/action"), the
 * values that go with it, and the callbacks an action may answer through.
 */
public class AssistantViewBuilder {
    private final String path;
    private final Map<String, Object> params = new HashMap<>();
    private int flags;
    private ResultCallback resultCallback;
    private ParamsCallback paramsCallback;

    public AssistantViewBuilder(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public AssistantViewBuilder withParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public AssistantViewBuilder withString(String key, String value) {
        return withParam(key, value);
    }

    public AssistantViewBuilder withBoolean(String key, boolean value) {
        return withParam(key, value);
    }

    public AssistantViewBuilder withInt(String key, int value) {
        return withParam(key, value);
    }

    public AssistantViewBuilder withParcelable(String key, Parcelable value) {
        return withParam(key, value);
    }

    public AssistantViewBuilder withFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public int getFlags() {
        return flags;
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public String getStringParam(String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public ParamsCallback getParamsCallback() {
        return paramsCallback;
    }

    /** Runs the request with a callback the action answers through. */
    public Object register(ResultCallback callback) {
        this.resultCallback = callback;
        return navigation();
    }

    /** Runs the request with a callback that receives the action's later result. */
    public Object startForResult(ParamsCallback callback) {
        this.paramsCallback = callback;
        return navigation();
    }

    public Object navigation() {
        return navigation(null, -1);
    }

    public Object navigation(Activity activity, int requestCode) {
        return AssistantManager.getInstance().navigation(this, activity, requestCode);
    }
}
