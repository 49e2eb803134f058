/*
 * A networking table's id, name and offered features, passed between screens as a Parcelable.
 * writeToParcel and CREATOR keep the same field order (id, name, chat, polls, video), with each
 * flag carried as an int of 1 or 0.
 */
package com.zoho.backstage.model.onAir;

import android.os.Parcel;
import android.os.Parcelable;

/** A networking table; NetworkTablesDeserializer gives it the name of its translation. */
public class NetworkTables implements Parcelable {
    public static final Creator<NetworkTables> CREATOR = new Creator<NetworkTables>() {
        @Override
        public NetworkTables createFromParcel(Parcel in) {
            NetworkTables table = new NetworkTables();
            table.id = in.readString();
            table.name = in.readString();
            // Any non-zero int reads as true: a table with video only was written as 0, 0, 1 and
            // reads back with just supportVideo set.
            table.supportChat = in.readInt() != 0;
            table.supportPolls = in.readInt() != 0;
            table.supportVideo = in.readInt() != 0;
            return table;
        }

        @Override
        public NetworkTables[] newArray(int size) {
            return new NetworkTables[size];
        }
    };

    public String id;
    public String name;
    public boolean supportChat;
    public boolean supportPolls;
    public boolean supportVideo;

    public String getId() {
        return id;
    }

    public boolean isSupportChat() {
        return supportChat;
    }

    public boolean isSupportPolls() {
        return supportPolls;
    }

    public boolean isSupportVideo() {
        return supportVideo;
    }

    /** Whether the table offers chat, polls or video at all. */
    public boolean supports() {
        return supportChat || supportPolls || supportVideo;
    }

    /** Whether members may ask for camera access here (only tables with video). */
    public boolean checkAccess() {
        return supportVideo;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // This order must match the reads in createFromParcel, or values land in the wrong fields.
        dest.writeInt(supportChat ? 1 : 0);
        dest.writeInt(supportPolls ? 1 : 0);
        dest.writeInt(supportVideo ? 1 : 0);
    }
}
