/*
 * For each given event id, requests that event's site details and stores an event row under the id
 * the response carries, or the requested id when it carries none. Nothing is requested while no
 * current EventData exists.
 */
package com.zoho.backstage

import com.zoho.backstage.model.EventData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.eventDetails.event.EventEntity
import unnamed.ApiClient
import unnamed.SessionPrefs

/** Fetches the details of events the event list holds but has not stored yet. */
object EventSync {
    @JvmStatic
    fun sync(eventIds: List<String>) {
        val portalId = EventData.getCurrentInstance()?.portalId ?: return
        for (eventId in eventIds) {
            // Each id gets its own request; a failed one stores nothing for that id.
            ApiClient.getApi().getSiteDetails(SessionPrefs.authToken(), eventId, portalId, 1, System.currentTimeMillis())
                .subscribe({ details ->
                    val event = EventEntity()
                    event.id = details.event?.id ?: eventId
                    BackstageDatabase.getInstance().eventDao().insert(event)
                }, { })
        }
    }
}
