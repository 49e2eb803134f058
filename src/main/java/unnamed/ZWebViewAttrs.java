package unnamed;

import com.chennai.umagine.R;

/** The attributes of the ZWebView layout tag (declare-styleable ZWebView). */
public final class ZWebViewAttrs {
    public static final int[] attributes = R.styleable.ZWebView;

    private ZWebViewAttrs() {
    }
}
