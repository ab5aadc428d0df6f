/*
 * Shows native toasts for Flutter's "sd-toast" channel. The arguments are parsed into ToastParams,
 * and the method name together with the content's centre flag picks one of four ToastUtils calls.
 */
package app.toast;

import android.text.TextUtils;

import com.fendetor.flutterbase.flutter.model.ToastParams;

import base.util.ToastUtils;

import app.flutter.channels.util.JsonUtils;

import java.util.Map;

import app.flutter.channels.handler.BaseMethodChannel;

import io.flutter.plugin.common.BinaryMessenger;

public class ToastHandler extends BaseMethodChannel {

    public ToastHandler(BinaryMessenger messenger) {
        super(messenger, "sd-toast");
    }

    @Override
    public void handleCall(Map<String, Object> resultMap, ResultCallback result) {
        String method = this.methodName;
        ToastParams model = JsonUtils.parse(arguments, ToastParams.class);
        String content = model.getContent();
        // Empty or null content throws before any toast or reply, so such a call never gets a
        // success result.
        if (TextUtils.isEmpty(content)) {
            throw new NullPointerException("输出内容不能为空");
        }
        if (TextUtils.equals("showShort", method)) {
            if (model.isCenter()) {
                ToastUtils.showShortCenter(content);
            } else {
                ToastUtils.show(content);
            }
        } else if (TextUtils.equals("showLong", method)) {
            if (model.isCenter()) {
                ToastUtils.showLongCenter(content);
            } else {
                ToastUtils.showLong(content);
            }
        }
        // Method names other than "showShort" and "showLong" show nothing but still reply with
        // success.
        result.success(resultMap);
    }
}
