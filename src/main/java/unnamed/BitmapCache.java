package unnamed;

/** Glide's BitmapPool under the GIF buffer provider's name; the provider only keeps it. */
public class BitmapCache {
}
