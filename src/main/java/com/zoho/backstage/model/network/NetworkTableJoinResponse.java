package com.zoho.backstage.model.network;

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

/** The answer to joining a networking table (#56): the join details of the table's room. */
public class NetworkTableJoinResponse {
    public JoinSessionDetailsResponse joinDetail;

    public JoinSessionDetailsResponse getJoinDetail() {
        return joinDetail;
    }
}
