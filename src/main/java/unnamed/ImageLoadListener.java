/*
 * Adapts Glide's RequestListener to two app callbacks, forwarding each failure or ready resource
 * and dropping the isFirstResource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide's RequestListener with the app's callbacks. Both return false, so Glide still shows the
 * result.
 */
public abstract class ImageLoadListener<R> implements RequestListener<R> {
    public abstract void onFailed(GlideException exception, Object model, Target<R> target);

    public abstract void onReady(Object resource, Object model, Target<R> target, DataSource dataSource);

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onFailed(e, model, target);
        // Subclasses cannot change this return, since both overrides are final; only onFailed and
        // onReady are theirs to write.
        return false;
    }

    @Override
    public final boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        // The resource reaches onReady typed as Object, so a subclass must cast it back to R to
        // use it.
        onReady(resource, model, target, dataSource);
        return false;
    }
}
