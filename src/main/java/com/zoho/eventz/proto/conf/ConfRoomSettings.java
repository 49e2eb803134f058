/*
 * Models a room's conference settings as three nested immutable protobuf messages,
 * ConfRoomSettings, Background and Image, each with its own Builder and ProtoAdapter. Encoding
 * walks down the chain: the outer adapter writes builtInBackground, then calls Background.ADAPTER,
 * which calls Image.ADAPTER for the dbId string. Decoding runs the same chain through the
 * builders. Each level keeps tags it does not recognise as unknownFields and writes them back
 * after its known fields, so a decode and encode round trip preserves them. Each encodedSize must
 * equal the bytes its encode writes, because that size becomes the length prefix when the message
 * is nested.
 */
package com.zoho.eventz.proto.conf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;

/**
 * A room's conference settings, a protobuf message in Wire's Java shape: field 1
 * builtInBackground (int32), field 2 background { field 1 image { field 1 dbId (string) } }.
 */
public final class ConfRoomSettings extends Message<ConfRoomSettings, ConfRoomSettings.Builder> {
    /**
     * The shared adapter for this message. The constructor passes it to Message, so instance
     * methods such as encode() find it.
     */
    public static final ProtoAdapter<ConfRoomSettings> ADAPTER = new ProtoAdapter_ConfRoomSettings();
    /**
     * The declared default of field 1. Neither the constructor nor the builder applies it, so an
     * unset builtInBackground stays null.
     */
    public static final Integer DEFAULT_BUILTINBACKGROUND = 0;

    /**
     * Field tag 1, written as an int32 varint. Per the protobuf encoding, a negative value is
     * sign-extended and takes ten bytes.
     */
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Integer builtInBackground;

    /**
     * Field tag 2, a length-delimited nested message written by Background.ADAPTER. Null means the
     * field is absent from the bytes.
     */
    @WireField(tag = 2, adapter = "com.zoho.eventz.proto.conf.ConfRoomSettings$Background#ADAPTER")
    public final Background background;

    /**
     * The fields are final, so a message cannot change after construction. unknownFields carries
     * the bytes of tags this class does not know.
     */
    public ConfRoomSettings(Integer builtInBackground, Background background, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.builtInBackground = builtInBackground;
        this.background = background;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown bytes, so newBuilder().build() yields a message that
        // encodes to the same bytes.
        Builder builder = new Builder();
        builder.builtInBackground = builtInBackground;
        builder.background = background;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public static final class Builder extends Message.Builder<ConfRoomSettings, Builder> {
        /**
         * Mutable until build(). A null value leaves the field out of the encoding.
         */
        public Integer builtInBackground;
        public Background background;

        @Override
        public ConfRoomSettings build() {
            // buildUnknownFields() returns the bytes collected through addUnknownFields, or an
            // empty ByteString when none were added.
            return new ConfRoomSettings(builtInBackground, background, buildUnknownFields());
        }
    }

    /** The room's background: an uploaded image. */
    public static final class Background extends Message<Background, Background.Builder> {
        /**
         * Adapter for the nested message, used both directly and by the outer adapter for field 2.
         */
        public static final ProtoAdapter<Background> ADAPTER = new ProtoAdapter_Background();

        /**
         * Field tag 1 of Background, a nested Image message. It is null when no image is set.
         */
        @WireField(tag = 1, adapter = "com.zoho.eventz.proto.conf.ConfRoomSettings$Image#ADAPTER")
        public final Image image;

        public Background(Image image, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.image = image;
        }

        @Override
        public Builder newBuilder() {
            // Carries the image and the unknown bytes over, so a rebuilt Background encodes the
            // same as this one.
            Builder builder = new Builder();
            builder.image = image;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public static final class Builder extends Message.Builder<Background, Builder> {
            public Image image;

            @Override
            public Background build() {
                return new Background(image, buildUnknownFields());
            }
        }
    }

    /** An image, by its stored id. */
    public static final class Image extends Message<Image, Image.Builder> {
        public static final ProtoAdapter<Image> ADAPTER = new ProtoAdapter_Image();

        /**
         * Field tag 1 of Image, written as a length-prefixed UTF-8 string.
         */
        @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        public final String dbId;

        public Image(String dbId, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.dbId = dbId;
        }

        @Override
        public Builder newBuilder() {
            // Copies dbId and the unknown bytes so that build() recreates an equal Image.
            Builder builder = new Builder();
            builder.dbId = dbId;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public static final class Builder extends Message.Builder<Image, Builder> {
            public String dbId;

            @Override
            public Image build() {
                return new Image(dbId, buildUnknownFields());
            }
        }
    }

    private static final class ProtoAdapter_ConfRoomSettings extends ProtoAdapter<ConfRoomSettings> {
        ProtoAdapter_ConfRoomSettings() {
            // LENGTH_DELIMITED is the wire type this message uses when nested inside another one,
            // so its encodedSize serves as the length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, ConfRoomSettings.class);
        }

        @Override
        public int encodedSize(ConfRoomSettings value) {
            // Sums each field's tag, value and any length bytes; Wire counts 0 for a null field.
            // For example, builtInBackground 3 with no background is tag byte 0x08 plus varint 3,
            // which is 2 bytes.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, value.builtInBackground)
                    + Background.ADAPTER.encodedSizeWithTag(2, value.background) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ConfRoomSettings value) throws IOException {
            // Writes the fields in tag order and then the unknown bytes; a null field writes
            // nothing. The example above encodes as 08 03.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.builtInBackground);
            Background.ADAPTER.encodeWithTag(writer, 2, value.background);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ConfRoomSettings decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage reads the length prefix and returns a token.
            // endMessageAndGetUnknownFields needs that token to close this message and return what
            // readUnknownField kept.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag overwrites the earlier
            // value, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Tags other than 1 and 2 are neither dropped nor an error: readUnknownField
                // stores them for the unknown bytes.
                if (tag == 1) builder.builtInBackground = ProtoAdapter.INT32.decode(reader);
                else if (tag == 2) builder.background = Background.ADAPTER.decode(reader);
                else reader.readUnknownField(tag);
            }
            // The unknown bytes are attached before build(), so they survive a later encode.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public ConfRoomSettings redact(ConfRoomSettings value) {
            // No field is marked redacted, so the value is returned unchanged.
            return value;
        }
    }

    private static final class ProtoAdapter_Background extends ProtoAdapter<Background> {
        ProtoAdapter_Background() {
            super(FieldEncoding.LENGTH_DELIMITED, Background.class);
        }

        @Override
        public int encodedSize(Background value) {
            // Worked size: an Image with dbId "ab" is 4 bytes, so this field adds tag 0x0A, a
            // length byte and those 4 bytes, 6 in all. As field 2 of ConfRoomSettings it becomes
            // tag 0x12, length 6 and 6 bytes, 8 in all.
            return Image.ADAPTER.encodedSizeWithTag(1, value.image) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Background value) throws IOException {
            // Writes the image before the unknown bytes, in the same order that encodedSize counts
            // them.
            Image.ADAPTER.encodeWithTag(writer, 1, value.image);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Background decode(ProtoReader reader) throws IOException {
            Background.Builder builder = new Background.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // Any tag other than 1 is kept as an unknown field.
                if (tag == 1) builder.image = Image.ADAPTER.decode(reader);
                else reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Background redact(Background value) {
            return value;
        }
    }

    private static final class ProtoAdapter_Image extends ProtoAdapter<Image> {
        ProtoAdapter_Image() {
            super(FieldEncoding.LENGTH_DELIMITED, Image.class);
        }

        @Override
        public int encodedSize(Image value) {
            // For example, dbId "ab" is tag byte 0x0A, a length byte of 2 and two UTF-8 bytes, 4
            // in all. A null dbId adds 0.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.dbId) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Image value) throws IOException {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.dbId);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Image decode(ProtoReader reader) throws IOException {
            Image.Builder builder = new Image.Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // The string field is read whole, and any other tag is kept as an unknown field.
                if (tag == 1) builder.dbId = ProtoAdapter.STRING.decode(reader);
                else reader.readUnknownField(tag);
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Image redact(Image value) {
            // Nothing is redacted, so the Image is returned as it is.
            return value;
        }
    }
}
