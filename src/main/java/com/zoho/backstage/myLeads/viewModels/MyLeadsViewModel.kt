/*
 * Holds the data shared by every leads screen: it fetches leads and booth members, appends newly
 * saved ones, and keeps the lead or member a list picked for the view screens. Lists are Compose
 * state replaced by new lists, so screens reading them recompose; callbacks hand back a snackbar
 * event, plus a success flag for saves.
 */
package com.zoho.backstage.myLeads.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.zoho.backstage.model.EventData
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.ExhibitorRequest
import unnamed.ResourceProvider

/**
 * The signed-in exhibitor's leads and booth members, from the event platform's leads endpoints,
 * and the lead or member that the view screens show.
 */
class MyLeadsViewModel : ViewModel() {
    /**
     * Private setters keep writes inside this class; each change assigns a new list so Compose
     * sees it.
     */
    var leads by mutableStateOf(emptyList<ExhibitorRequest>())
        private set
    var members by mutableStateOf(emptyList<ExhibitorRequest>())
        private set
    /**
     * Set by a list screen just before it navigates; the view screens read it, as their routes
     * carry no argument.
     */
    var selectedLead by mutableStateOf<ExhibitorRequest?>(null)
    var selectedMember by mutableStateOf<ExhibitorRequest?>(null)

    private val scope = MainScope()
    private val disposables = CompositeDisposable()
    /**
     * Getters, so each request uses the event and exhibitor current at call time.
     */
    private val portalId get() = EventData.getInstance().portalId
    private val eventId get() = EventData.getInstance().eventId
    private val exhibitorId get() = ResourceProvider.exhibitorId

    /**
     * Starts two independent fetches; one failing still lets the other fill its list, and a null
     * list becomes empty.
     */
    fun load(onError: (CustomSnackbarViewEvent) -> Unit) {
        scope.launch {
            runCatching { ApiClient.getApi().getExhibitorLeads(portalId, eventId, exhibitorId, ResourceProvider.sessionId) }
                .onSuccess { leads = it.exhibitorLeads.orEmpty() }
                .onFailure { onError(CustomSnackbarViewEvent("Leads could not be loaded")) }
        }
        disposables.add(ApiClient.getApi().getBoothMembersForExhibitor(portalId, exhibitorId, ResourceProvider.sessionId)
            .subscribe({ members = it.boothMembers.orEmpty() }, { onError(CustomSnackbarViewEvent("Members could not be loaded")) }))
    }

    /** Saves a lead, typed in or scanned from a badge's ticket id; done gets the outcome's message. */
    fun addLead(lead: ExhibitorRequest, ticketId: String?, done: (CustomSnackbarViewEvent, Boolean) -> Unit) {
        // Mutates the passed object so the request carries the exhibitor id; ticketId is null for
        // typed leads.
        lead.exhibitor = exhibitorId
        scope.launch {
            runCatching { ApiClient.getApi().createExhibitorLead(portalId, eventId, ticketId, lead, ResourceProvider.sessionId) }
                .onSuccess { leads = leads + it.exhibitorLead; done(CustomSnackbarViewEvent("Lead added"), true) }
                .onFailure { done(CustomSnackbarViewEvent("The lead could not be added"), false) }
        }
    }

    fun addMember(member: ExhibitorRequest, done: (CustomSnackbarViewEvent, Boolean) -> Unit) {
        member.exhibitor = exhibitorId
        scope.launch {
            runCatching { ApiClient.getApi().addBoothMember(portalId, eventId, member, ResourceProvider.sessionId) }
                .onSuccess { members = members + it.boothMember; done(CustomSnackbarViewEvent("Member added"), true) }
                .onFailure { done(CustomSnackbarViewEvent("The member could not be added"), false) }
        }
    }

    /**
     * Cancels the coroutines and disposes the members subscription when the view model goes away.
     */
    override fun onCleared() {
        scope.cancel()
        disposables.dispose()
    }
}
