package com.zoho.backstage.model.onAir

/** A session's status as the session-status messages send it (2 live, 3 ended). */
class Session(val id: String, var status: Int, val trackId: String?)
