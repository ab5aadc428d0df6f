package h.j.a.callback;

import android.os.Bundle;
import android.view.View;

/**
 * The hooks a page (e.g. a dialog fragment) gives its base class: its layout, its data, the
 * inflated content and the set-up of its views.
 */
public interface PageLifecycle {
    int getLayoutId();

    void initData(Bundle bundle);

    void onContentCreated(View view, Bundle bundle);

    void initViews();
}
