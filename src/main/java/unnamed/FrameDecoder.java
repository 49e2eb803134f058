package unnamed;

/** Glide's GifDecoder, for its frame buffer supply (BitmapProvider.obtainByteArray). */
public interface FrameDecoder {
    interface BufferProvider {
        byte[] allocateBytes(int size);
    }
}
