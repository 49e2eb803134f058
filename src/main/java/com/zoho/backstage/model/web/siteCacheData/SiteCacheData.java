package com.zoho.backstage.model.web.siteCacheData;

/** The event site's cached details. */
public class SiteCacheData {
}
