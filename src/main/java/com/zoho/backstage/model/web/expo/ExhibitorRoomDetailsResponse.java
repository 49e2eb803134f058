package com.zoho.backstage.model.web.expo;

import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;

/** The booth room the user joins: the join details of its room run. */
public class ExhibitorRoomDetailsResponse {
    public JoinSessionDetailsResponse joinDetail;
}
