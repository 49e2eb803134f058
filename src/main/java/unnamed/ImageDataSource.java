package unnamed;

import com.bumptech.glide.load.DataSource;

/** Where Glide took a loaded resource from. */
public final class ImageDataSource {
    public final DataSource source;

    public ImageDataSource(DataSource source) {
        this.source = source;
    }
}
