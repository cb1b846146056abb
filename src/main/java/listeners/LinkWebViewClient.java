/*
 * Routes every link load back into the WebView that requested it.
 */
package listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the links tapped on a web page inside the screen's WebView. */
public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, so no external browser
        // opens.
        return true;
    }
}
