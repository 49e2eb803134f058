package unnamed;

import android.widget.Toast;

import com.chennai.umagine.R;
import com.zoho.backstage.view.ZWebView;

import io.reactivex.rxjava3.functions.Consumer;

/** Tells the user that a download of the web view did not start (the permission was refused). */
public final class DownloadCallback implements Consumer<Throwable> {
    private final ZWebView webView;

    public DownloadCallback(ZWebView webView) {
        this.webView = webView;
    }

    @Override
    public void accept(Throwable error) {
        Toast.makeText(webView.getContext(), R.string.download_not_started, Toast.LENGTH_LONG).show();
    }
}
