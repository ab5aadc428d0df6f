/*
 * A single callback that receives an integer progress value, as forwarded by X5ChromeClient.
 */
package app.web.callback;

public interface ProgressListener {
    void onProgress(int progress);
}
