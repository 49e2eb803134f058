package unnamed;

/** LazyFactory under a second name. */
public final class LazyUtils extends LazyFactory {
}
