package com.zoho.eventz.proto.conf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * A room's conference settings, a protobuf message: field 1 builtInBackground (varint), field 2
 * background { field 1 image { field 1 dbId (string) } }. ADAPTER decodes its wire form.
 */
public final class ConfRoomSettings {
    public static final Integer DEFAULT_BUILTINBACKGROUND = 0;
    public static final Adapter ADAPTER = new Adapter();

    public final Integer builtInBackground;
    public final Background background;

    public ConfRoomSettings(Integer builtInBackground, Background background) {
        this.builtInBackground = builtInBackground;
        this.background = background;
    }

    public static final class Background {
        public final Image image;

        Background(Image image) {
            this.image = image;
        }
    }

    public static final class Image {
        public final String dbId;

        Image(String dbId) {
            this.dbId = dbId;
        }
    }

    public static final class Adapter {
        public ConfRoomSettings decode(byte[] bytes) throws IOException {
            Integer builtIn = null;
            Background background = new Background(new Image(null));
            InputStream in = new ByteArrayInputStream(bytes);
            for (long tag; (tag = varint(in)) >= 0; ) {
                if (tag == (1 << 3)) {
                    builtIn = (int) varint(in);
                } else if (tag == ((2 << 3) | 2)) {
                    background = new Background(new Image(field1String(field1(field1(bytes(in))))));
                } else {
                    skip(in, (int) (tag & 7));
                }
            }
            return new ConfRoomSettings(builtIn, background);
        }

        private static byte[] field1(byte[] message) throws IOException {
            if (message == null) return null;
            InputStream in = new ByteArrayInputStream(message);
            for (long tag; (tag = varint(in)) >= 0; ) {
                if (tag == ((1 << 3) | 2)) return bytes(in);
                skip(in, (int) (tag & 7));
            }
            return null;
        }

        private static String field1String(byte[] value) {
            return value == null ? null : new String(value, StandardCharsets.UTF_8);
        }

        private static byte[] bytes(InputStream in) throws IOException {
            int length = (int) varint(in);
            return in.readNBytes(length);
        }

        private static void skip(InputStream in, int wireType) throws IOException {
            if (wireType == 0) varint(in);
            else if (wireType == 2) bytes(in);
            else if (wireType == 1) in.skip(8);
            else if (wireType == 5) in.skip(4);
            else throw new IOException("unknown wire type " + wireType);
        }

        /** The next varint, or -1 at the end. */
        private static long varint(InputStream in) throws IOException {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                int b = in.read();
                if (b < 0) {
                    if (shift == 0) return -1;
                    throw new IOException("truncated varint");
                }
                value |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return value;
            }
        }
    }
}
