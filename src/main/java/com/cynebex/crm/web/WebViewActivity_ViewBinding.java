/*
 * Looks up the three views that WebViewActivity marks with @BindView by id in the given root view
 * and stores them in its fields, and unbind sets those fields back to null. findRequiredViewAsType
 * throws when an id is absent or of another type, so the layout must contain all three. onCreate
 * uses all of them right after binding.
 */
package com.cynebex.crm.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynebex.crm.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second unbind is detected.
   */
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mNavigationBack = Utils.findRequiredViewAsType(source, R.id.navigation_back, "field 'mNavigationBack'", FrameLayout.class);
    target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'mNavigationTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // Unbinding twice throws, which guards against clearing bindings a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBack = null;
    target.mNavigationTitle = null;
    target.mWebView = null;
  }
}
