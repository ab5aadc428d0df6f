/*
 * Lifecycle callbacks with ByFra-suffixed names, plus a hidden-state change and a
 * boolean-returning back press.
 */
package app.web.callback;

public interface FragmentLifecycle {

    void onHiddenChanged(boolean hidden);

    void onResumeByFra();

    void onPauseByFra();

    void onStopByFra();

    void onStartByFra();

    void onCreateViewByFra();

    void onDestoryViewByFra();

    boolean onBackPressedByFra();
}
