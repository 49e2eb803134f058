package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Glide's ArrayPool under the GIF buffer provider's name: hands each request on to the pool. */
public class ArrayCache {
    private final ArrayPool pool;

    public ArrayCache(ArrayPool pool) {
        this.pool = pool;
    }

    public <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }
}
