/*
 * Turns the chosen URI list into the array form that the WebView callback expects.
 */
package app.web.view;

import android.net.Uri;

import java.util.List;

import h.j.a.rx.RxSubscriber;

public class FileChooserSubscriber extends RxSubscriber<List<Uri>> {

  private final FileChooserCallback owner;

  public FileChooserSubscriber(FileChooserCallback fileChooserCallback) {
    owner = fileChooserCallback;
  }

  @Override public void onData(List<Uri> uris) {
    super.onData(uris);
    // A null or empty list is answered with null rather than an empty array, while two URIs become
    // a two-element array.
    if (uris != null && uris.size() > 0) {
      Uri[] uri = new Uri[uris.size()];
      uris.toArray(uri);
      owner.callback.onReceiveValue(uri);
    } else {
      owner.callback.onReceiveValue(null);
    }
  }
}
