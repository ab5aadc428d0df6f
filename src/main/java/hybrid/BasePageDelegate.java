/*
 * Base class the app extends to tell HybridManager which container activity hosts Flutter pages,
 * to receive the started engine, and to open native pages requested from Flutter.
 */
package hybrid;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import io.flutter.embedding.engine.FlutterEngine;

public abstract class BasePageDelegate<T extends FlutterBoostActivity> {

    public Class<T> pageClass;

    public BasePageDelegate(Class<T> clazz) {
        this.pageClass = clazz;
        // The field is assigned before the check, but the constructor throws
        // IllegalArgumentException on null, so a constructed delegate always has a page class.
        if (this.pageClass == null) {
            throw new IllegalArgumentException("参数 clazz 不能为 null");
        }
    }

    public Class<T> getPageClass() {
        return pageClass;
    }

    public void onEngineCreated(FlutterEngine engine) {

    }

    ;

    public abstract void handleRoute(RouteParams params);
}
