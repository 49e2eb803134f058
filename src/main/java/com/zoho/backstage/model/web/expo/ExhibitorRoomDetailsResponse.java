package com.zoho.backstage.model.web.expo;

/** A Gson model; the first commit reads none of its members. */
public class ExhibitorRoomDetailsResponse {
}
