/*
 * Holds a URL, MIME type and web view from construction. Nothing is fetched until the Action runs,
 * and then startDownload uses the web view's own context.
 */
package unnamed;

import com.zoho.backstage.view.ZWebView;

import io.reactivex.rxjava3.functions.Action;

/** Starts the web view's download once the storage permission is granted. */
public final class DownloadRequest implements Action {
    private final String url;
    private final ZWebView webView;
    private final String mimeType;

    public DownloadRequest(String url, ZWebView webView, String mimeType) {
        this.url = url;
        this.webView = webView;
        this.mimeType = mimeType;
    }

    @Override
    public void run() {
        webView.startDownload(webView.getContext(), url, mimeType);
    }
}
