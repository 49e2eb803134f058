package unnamed;

import com.bumptech.glide.load.engine.GlideException;

/** The GlideException of a failed load (GlideException itself is final). */
public final class ImageLoadException extends Exception {
    public ImageLoadException(GlideException glideException) {
        super(glideException);
    }
}
