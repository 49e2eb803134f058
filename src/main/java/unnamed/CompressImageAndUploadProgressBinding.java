/*
 * Looks up the progress text and the close icon once, at inflation, and keeps them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chennai.umagine.R;

/** The view binding of layout compress_image_and_upload_progress (the photo's progress dialog). */
public class CompressImageAndUploadProgressBinding {
    public final View root;
    public final TextView progressTv;
    public final View closeIcon;

    private CompressImageAndUploadProgressBinding(View root) {
        this.root = root;
        // findViewById returns null if the layout lacks the id.
        progressTv = root.findViewById(R.id.progress_tv);
        closeIcon = root.findViewById(R.id.close_icon);
    }

    public View getRoot() {
        return root;
    }

    public static CompressImageAndUploadProgressBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout parameters of the root in the XML are not applied. The
        // caller attaches the view.
        return new CompressImageAndUploadProgressBinding(inflater.inflate(R.layout.compress_image_and_upload_progress, null, false));
    }
}
