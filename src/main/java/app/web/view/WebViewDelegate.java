/*
 * A common load contract: load a URL, or raw data with a MIME type and encoding.
 */
package app.web.view;

public interface WebViewDelegate  {

    void loadUrl(String url);

    void loadData(String data, String mimeType, String encoding);
}
