package app.web.view;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;

import app.sdk.module.router.request.ParamsCallback;
import k.b.l_2;

public class FileChooserCallback implements ParamsCallback<l_2<List<Uri>>> {
  final ValueCallback callback;

  public FileChooserCallback(ChromeClient chromeClient, ValueCallback callback) {
    this.callback = callback;
  }

  @Override public void onResult(l_2<List<Uri>> observable) {
    observable.subscribe(new FileChooserSubscriber(this));
  }
}
