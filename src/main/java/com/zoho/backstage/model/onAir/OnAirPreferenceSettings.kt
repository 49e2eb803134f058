package com.zoho.backstage.model.onAir

/** The joined room's audience settings, as its conference settings give them. */
object OnAirPreferenceSettings {
    var allowAnonQuestion = false
    var allowChat = true
    var allowPolls = true
    private var directChatEnabled = false
    var siteEngagement: String? = null
    var confSettings: String? = null

    fun getIsDirectChatEnabled(): Boolean = directChatEnabled

    /** A new room starts from the defaults: chat and polls allowed, no direct chat. */
    fun setOnAirSettings() {
        allowAnonQuestion = false
        allowChat = true
        allowPolls = true
        directChatEnabled = false
    }

    /** Keeps the event's site-engagement settings; a non-empty one turns direct chat on. */
    fun updateSiteEngagement(settings: String?) {
        siteEngagement = settings
        directChatEnabled = !settings.isNullOrEmpty()
    }

    fun updateConfSettings(settings: String?) {
        confSettings = settings
    }
}
