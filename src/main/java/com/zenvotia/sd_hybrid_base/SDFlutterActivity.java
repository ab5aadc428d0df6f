package com.zenvotia.sd_hybrid_base;

import android.os.Bundle;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import java.util.Map;

/**
 * FlutterBoost container activity. On creation it fetches its engine's binary messenger without
 * keeping it, and finishContainer simply delegates to FlutterBoost.
 */
public class SDFlutterActivity extends FlutterBoostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @Override
    public void finishContainer(Map<String, Object> params) {
        super.finishContainer(params);
    }
}
