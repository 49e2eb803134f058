package com.zoho.backstage.model.eventDetails.networkResponse;

/** A Gson model; the first commit reads none of its members. */
public class UserProfileResponse {
}
