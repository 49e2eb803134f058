package com.zoho.backstage.model.web.onAir;

/** A conference member's app properties: room member id, profile id and conference role. */
public class AppProperty {
    public String id;
    public String pId;
    public int role;
}
