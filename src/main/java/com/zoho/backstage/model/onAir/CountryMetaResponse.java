package com.zoho.backstage.model.onAir;

import java.util.List;

/** The country list (#135), built by CountryMetaDeserializer. */
public class CountryMetaResponse {
    public final List<Countries> countries;

    public CountryMetaResponse(List<Countries> countries) {
        this.countries = countries;
    }
}
