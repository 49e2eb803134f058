/*
 * Shows the lead the listing screen stored in the view model, with its e-mail, company and ticket
 * lines, and a Back button that pops the stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/** The lead picked in the list. */
@Composable
fun MyLeadsViewLeadScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    // Null when no lead was picked; the page then titles itself Lead and shows no detail lines.
    val lead = myLeadsViewModel.selectedLead
    LeadsPage(lead?.title() ?: "Lead") {
        lead?.email?.let { Text("E-mail: $it") }
        lead?.company?.let { Text("Company: $it") }
        lead?.ticketId?.let { Text("Ticket: $it") }
        TextButton({ navController.popBackStack() }) { Text("Back") }
    }
}
