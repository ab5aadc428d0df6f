/*
 * Registers two native methods that web pages reach through the webapi/native_syn route.
 * showLoading switches the loading dialog of the calling activity through DialogRegistry, and
 * showToast shows a message. Each registration builds a route with a method name and a
 * ResultCallback that reads its argument from the DSParams map.
 */
package webapi.support;

import android.text.TextUtils;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import base.util.ToastUtils;
import app.module.web.assistant.call.AssistantViewBuilder;
import app.module.web.assistant.call.ResultCallback;
import app.module.web.assistant.core.AssistantManager;

public class NativeUiBridge {

    public static void registerNativeUi() {
        registerShowLoading();
        registerShowToast();
    }

    public static void registerShowLoading() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "showLoading");
        builder.register(new ResultCallback<Void, DSParams>() {
            @Override
            public Void execute(DSParams dsParams) {
                Boolean show;
                String loading;

                if (dsParams.getParams() != null) {
                    // The value is cast to String, so the page must send the flag as text.
                    loading = (String) dsParams.getParams().get("show");
                } else {
                    loading = "";
                }

                try {
                    // Empty or missing text means hide. Boolean.valueOf is true only for "true" in
                    // any letter case, so "TRUE" shows the dialog while "yes" or "1" hide it.
                    show = TextUtils.isEmpty(loading) ? false : Boolean.valueOf(loading);
                } catch (final Exception e) {
                    e.printStackTrace();
                    show = false;
                }

                // The activity context carried in the params picks which host's dialog is updated.
                DialogRegistry.getInstance().setLoadingVisible(show, dsParams.getActivityContext());

                return null;
            }
        });
    }

    /**
     * Toast message
     */
    public static void registerShowToast() {
        AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/native_syn");
        builder.withParam("method", "showToast");
        builder.register(new ResultCallback<Void, DSParams>() {
            @Override
            public Void execute(DSParams dsParams) {
                String params;
                if (dsParams.getParams() != null) {
                    params = (String) dsParams.getParams().get("message");
                } else {
                    params = "";
                }
                // With no params map an empty string is shown; a map without message passes null.
                ToastUtils.show(params);
                return null;
            }
        });
    }
}
