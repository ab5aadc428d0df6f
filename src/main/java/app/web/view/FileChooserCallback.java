/*
 * Receives the result of the file-choose view and subscribes to it, so the chosen URIs reach the
 * WebView's file-path callback.
 */
package app.web.view;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;

import app.module.web.assistant.call.ParamsCallback;
import io.reactivex.Observable;

public class FileChooserCallback implements ParamsCallback<Observable<List<Uri>>> {
  final ValueCallback callback;

  public FileChooserCallback(ChromeClient chromeClient, ValueCallback callback) {
    this.callback = callback;
  }

  @Override public void onResult(Observable<List<Uri>> observable) {
    // FileChooserSubscriber reads callback from this object when the data arrives.
    observable.subscribe(new FileChooserSubscriber(this));
  }
}
