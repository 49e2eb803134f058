package com.zoho.backstage.model.onAir

/** The joined room's audience settings, as its conference settings give them. */
object OnAirPreferenceSettings {
    var allowAnonQuestion = false
}
