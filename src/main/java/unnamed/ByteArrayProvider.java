package unnamed;

public final class ByteArrayProvider implements FrameDecoder.BufferProvider {

    public final BitmapCache bitmapCache;

    public final ArrayCache arrayCache;

    public ByteArrayProvider(BitmapCache bitmapCache, ArrayCache arrayCache) {
        this.bitmapCache = bitmapCache;
        this.arrayCache = arrayCache;
    }

    /**
     * Without an array cache, a fresh array is allocated on every call. Otherwise the cache
     * supplies one of the requested size.
     */
    public final byte[] allocateBytes(int size) {
        ArrayCache arrayCache = this.arrayCache;
        return arrayCache == null ? new byte[size] : arrayCache.get(size, byte[].class);
    }
}
