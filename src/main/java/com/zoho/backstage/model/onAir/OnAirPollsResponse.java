/*
 * Carries the poll list PollsDeserializer builds; the reference is final and set only by the
 * constructor.
 */
package com.zoho.backstage.model.onAir;

import java.util.List;

/** A room's polls (#40, #41), built by PollsDeserializer. */
public class OnAirPollsResponse {
    public final List<OnAirRoomPolls> onAirRoomPolls;

    public OnAirPollsResponse(List<OnAirRoomPolls> onAirRoomPolls) {
        this.onAirRoomPolls = onAirRoomPolls;
    }
}
