/*
 * Supplies byte buffers to the frame decoder, taking them from the array pool passed in at
 * construction or, when that pool is null, allocating a new array.
 */
package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class ByteArrayProvider implements FrameDecoder.BufferProvider {

    public final BitmapPool bitmapCache;

    public final ArrayPool arrayCache;

    public ByteArrayProvider(BitmapPool bitmapCache, ArrayPool arrayCache) {
        this.bitmapCache = bitmapCache;
        this.arrayCache = arrayCache;
    }

    public final byte[] allocateBytes(int size) {
        ArrayPool arrayCache = this.arrayCache;
        // The pool is read into a local once, so the null check and the fetch use the same
        // reference.
        return arrayCache == null ? new byte[size] : arrayCache.get(size, byte[].class);
    }
}
