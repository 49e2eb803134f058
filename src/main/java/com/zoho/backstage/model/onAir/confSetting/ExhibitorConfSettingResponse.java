package com.zoho.backstage.model.onAir.confSetting;

/** A Gson model; the first commit reads none of its members. */
public class ExhibitorConfSettingResponse {
}
