// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: no Dart VM, only the executor
// whose messenger carries the channels, and the plugins attached to it.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        final FlutterPlugin.FlutterPluginBinding binding =
                new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
        plugins = new PluginRegistry() {
            @Override
            public void add(FlutterPlugin plugin) {
                plugin.onAttachedToEngine(binding);
            }
        };
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }
}
