/*
 * Wraps the networking-table list NetworkTablesDeserializer builds; the list reference is set
 * once, in the constructor.
 */
package com.zoho.backstage.model.onAir;

import java.util.List;

/** The networking tables (#38), built by NetworkTablesDeserializer. */
public class NetworkTablesResponse {
    public final List<NetworkTables> networkTables;

    public NetworkTablesResponse(List<NetworkTables> networkTables) {
        this.networkTables = networkTables;
    }
}
