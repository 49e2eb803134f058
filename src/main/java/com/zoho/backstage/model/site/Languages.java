package com.zoho.backstage.model.site;

/** A language the event's site offers (site details' "languages"): its code and its name. */
public class Languages {
    public String code;
    public String name;
}
