package com.zoho.showtime.conference.model.response;

import java.util.List;

/** A STUN or TURN server the media server names. */
public class IceServerCredential {
    public List<String> urls;
    public String username;
    public String password;
}
