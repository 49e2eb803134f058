package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chennai.umagine.R;

/** The view binding of layout compress_progress: the "preparing" dialog while an image is compressed. */
public final class CompressProgressBinding {
    public final View root;
    public final TextView text;
    public final View closeIcon;

    private CompressProgressBinding(View root) {
        this.root = root;
        text = root.findViewById(R.id.text);
        closeIcon = root.findViewById(R.id.closeIcon);
    }

    public static CompressProgressBinding inflate(LayoutInflater inflater) {
        return new CompressProgressBinding(inflater.inflate(R.layout.compress_progress, null, false));
    }
}
