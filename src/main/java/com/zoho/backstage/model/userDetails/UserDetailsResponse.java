package com.zoho.backstage.model.userDetails;

/** A Gson model; the first commit reads none of its members. */
public class UserDetailsResponse {
}
