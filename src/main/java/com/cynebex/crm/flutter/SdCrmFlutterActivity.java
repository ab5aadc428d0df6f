package com.cynebex.crm.flutter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.cynebex.crm.model.message.PushTransmitMessage;

import shared.app.crm.event.PushPermissionEvent;

import hybrid.Router;

import shared.messaging.push.client.permission.PushPermissionChecker;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 描述：flutter容器Activity
 */
public class SdCrmFlutterActivity extends FlutterBoostActivity{

    /**
     * Appends thorenv=normal with '?' when the url has no query yet and '&' otherwise, so the
     * later "&actionInfo=" always joins an existing query. For example, "page" becomes
     * "page?thorenv=normal" and "page?a=1" becomes "page?a=1&thorenv=normal". The message's JSON is
     * URL-encoded, so the route reads it back whole. A null url throws at contains.
     */
    public static void openWithTransmitMessage(Context context,String url,PushTransmitMessage message) {
        if (url.contains("?")) {
            url = url + "&thorenv=normal";
        } else {
            url = url + "?thorenv=normal";
        }
        url = url + "&actionInfo=" + Uri.encode(new Gson().toJson(message));
        Router.getInstance().openUrl(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so a PushPermissionEvent posted before register in onCreate is still delivered. It
     * arrives on the main thread, and the check is handed off with a 2000 ms delay.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PushPermissionEvent pushPermissionEvent) {
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                PushPermissionChecker.check();
            }
        }, 2000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
