package com.zoho.backstage.model.onAir.confSetting;

/** The event's session conference settings; serviceMode is the meeting mode. */
public class SessionsConfSettingResponse {
    public Integer serviceMode;
}
