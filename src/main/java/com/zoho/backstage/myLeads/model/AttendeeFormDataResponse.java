package com.zoho.backstage.myLeads.model;

/** A Gson model; the first commit reads none of its members. */
public class AttendeeFormDataResponse {
}
