package com.zoho.backstage.model.eventDetails.networkResponse.ticket;

/** A Gson model; the first commit reads none of its members. */
public class TicketResponse {
}
