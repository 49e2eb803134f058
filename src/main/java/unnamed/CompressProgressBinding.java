package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** The sheet's name for the room's "preparing" dialog while an image is compressed (CompressImageAndUploadProgressBinding). */
public final class CompressProgressBinding {
    public final View root;
    public final TextView text;
    public final View closeIcon;

    private CompressProgressBinding(CompressImageAndUploadProgressBinding binding) {
        root = binding.root;
        text = binding.progressTv;
        closeIcon = binding.closeIcon;
    }

    public static CompressProgressBinding inflate(LayoutInflater inflater) {
        return new CompressProgressBinding(CompressImageAndUploadProgressBinding.inflate(inflater));
    }
}
