package app.callback;

/**
 * A two-outcome callback, and neither method passes a value.
 */
public interface ActionCallback {
    void onCancel();
    void onConfirm();
}
