package app.callback;

/**
 * Shows and hides a page's loading overlay.
 */
public interface ActionCallback {
    void showLoading();
    void hideLoading();
}
