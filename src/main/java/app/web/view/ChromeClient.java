/*
 * Handles browser-chrome events for one WebPage. JavaScript alert and prompt calls go to a chrome
 * client registered with WebApiManager when one is set, and otherwise to the default handling.
 * Progress and title changes are forwarded to WebApiManager, and each title is paired with the
 * page's extra object. A file chooser request starts the file-choose assistant view. That view's
 * result reaches the WebView through FileChooserCallback and FileChooserSubscriber.
 */
package app.web.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.web.callback.ProgressListener;
import app.module.web.assistant.core.AssistantManager;
import app.module.web.assistant.call.AssistantViewBuilder;
import com.cynebex.crm.R;
import webapi.support.WebApiManager;

import java.util.ArrayList;

public class ChromeClient extends WebChromeClient {
  private final WebPage webPage;

  public ChromeClient(WebPage webPage) {
    this.webPage = webPage;
  }

  /**
   * A registered client replaces the default alert handling entirely, and its return value is
   * passed back to the WebView.
   */
  @Override public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
    if (WebApiManager.getInstance().getChromeClient() != null) {
      return WebApiManager.getInstance()
          .getChromeClient()
          .onJsAlert(webView, s, s1, jsResult);
    }
    return super.onJsAlert(webView, s, s1, jsResult);
  }

  @Override
  public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
    // Uses the same delegation as onJsAlert, here for prompt dialogs.
    if (WebApiManager.getInstance().getChromeClient() != null) {
      return WebApiManager.getInstance()
          .getChromeClient()
          .onJsPrompt(webView, s, s1, s2, jsPromptResult);
    }
    return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
  }

  @Override public void onPermissionRequest(final PermissionRequest request) {
    // On versions below Lollipop, the request is neither granted nor denied here.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      String origin = request.getOrigin().toString();
      // the user answers for the page's origin; leaving the dialog denies
      Activity activity = webPage.host.getActivity();
      // The dialog is built on the host's activity, so the host must still have an activity when
      // the page asks.
      new AlertDialog.Builder(activity)
          .setMessage(activity.getString(R.string.webapi_permission_request, origin))
          .setPositiveButton(android.R.string.ok, (dialog, which) -> request.grant(request.getResources()))
          .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.deny())
          .setOnCancelListener(dialog -> request.deny())
          .show();
    }
  }

  @Override public void onProgressChanged(WebView view, int newProgress) {
    super.onProgressChanged(view, newProgress);
    // The listener is looked up on every change, so a listener set after the page opened still
    // receives later updates.
    ProgressListener progresser = WebApiManager.getInstance().getProgressListener();
    if (progresser != null) {
      progresser.onProgress(newProgress);
    }
  }

  @Override public void onReceivedTitle(WebView view, String title) {
    // Each title is emitted together with the extra object the page was built with, before the
    // default handling runs.
    WebApiManager.getInstance().emit(title, webPage.getExtra());
    super.onReceivedTitle(view, title);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
      FileChooserParams fileChooserParams) {
    String[] accpetType = fileChooserParams.getAcceptTypes();
    int size = accpetType != null ? accpetType.length : 0;
    ArrayList<String> realAccepts = new ArrayList<>();
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        if (!TextUtils.isEmpty(accpetType[i])) {
          realAccepts.add(accpetType[i]);
        }
      }
      timber.log.Timber.tag("webapi").d("==onShowFileChooser=accpetType==" + realAccepts + ", fileChooserParams.getMode() = " + fileChooserParams.getMode());
    }
    try {
      AssistantViewBuilder builder = AssistantManager.getInstance().build("webapi/file_choose");
      builder.withParam("accept_types", realAccepts);
      // Only MODE_OPEN_MULTIPLE requests multiple selection; every other mode passes false.
      builder.withBoolean("multiple", fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE);
      builder.startForResult(new FileChooserCallback(this, filePathCallback));
      // Returning true tells the WebView the callback will be answered later, when the assistant
      // view reports its result.
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      // If building or starting the assistant view throws, the default handling takes the same
      // callback.
      return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
  }

  @TargetApi(Build.VERSION_CODES.KITKAT) public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
    // Only logs the requested accept type.
    timber.log.Timber.tag("webapi").d("==openFileChooser=accpetType==" + acceptType);
  }
}
