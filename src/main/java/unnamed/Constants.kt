package unnamed

/** The session room's codes: media and access states, room statuses, WMS message ids, extras. */
object Constants {
    const val MEDIA_ON = 1
    const val MEDIA_OFF = 2
    const val MEDIA_REQUESTED = 3
    const val MEDIA_REVOKED = 4

    const val ACCESS_AUDIO = 1
    const val ACCESS_VIDEO = 2
    const val ACCESS_AUDIO_VIDEO = 3

    const val STATUS_LIVE = "LIVE"
    const val STATUS_ENDED = "ENDED"
    const val STATUS_WAITING = "WAITING"
    const val STATUS_LEFT = "LEFT"

    const val WMS_MEMBER_JOINED = 1
    const val WMS_MEMBER_LEFT = 2
    const val WMS_ACCESS_CHANGED = 3
    const val WMS_MEDIA_STATE = 4
    const val WMS_QUESTION_ADDED = 5
    const val WMS_REPLY_ADDED = 6
    const val WMS_QUESTION_DELETED = 7
    const val WMS_REACTION = 8
    const val WMS_REPLY_DELETED = 9
    const val WMS_POLL_UPDATED = 10
    const val WMS_POLL_DELETED = 11
    const val WMS_POLL_ADDED = 12
    const val WMS_POLL_RESULT = 13
    const val WMS_RECORDING = 14
    const val WMS_QUESTION_UPDATED = 15
    const val WMS_EMOJI = 16
    const val WMS_STAGE_DISPLAY = 17
    const val WMS_USER_APPOINTMENT = 20
    const val WMS_APPOINTMENT_SLOT = 21
    const val WMS_APPOINTMENT_SLOT_UPDATE = 22
    const val WMS_CONF_SETTINGS = 23
    const val WMS_PROFILE_PUBLISH = 24
    const val WMS_USER_PREFERENCE = 25
    const val WMS_MEETING_ENDED = 26
    const val WMS_EXHIBITOR_PARTICIPANT = 27

    /** Conference socket events ("event"/"status" of a message), compared with JSON strings. */
    const val EVENT_MEMBER = "member"
    const val MEMBER_LEFT = "left"
    const val MEMBER_JOINED = "joined"
    const val EVENT_MEDIA_ACCESS = "mediaAccess"

    const val EXTRA_SESSION_ID = "sessionId"
    const val REQUEST_CODE_MODULE = 101
    const val REQUEST_CODE_QUESTIONS = 102

    /** Session types that have no on-air room (breaks and offline sessions). */
    @JvmField
    val NON_ONAIR_SESSION_TYPES = listOf(3, 4)
}

/** DispatchRunnable's name for [Constants], with the defaults a join starts from. */
object SessionConstants {
    @JvmField val STATUS_LEFT = Constants.STATUS_LEFT
    @JvmField val EMPTY_STATE = ""
    @JvmField val DEFAULT_AUDIO_STATE = Constants.MEDIA_OFF
    @JvmField val DEFAULT_VIDEO_STATE = Constants.MEDIA_OFF
    @JvmField val DEFAULT_ACCESS = Constants.ACCESS_AUDIO_VIDEO
}
