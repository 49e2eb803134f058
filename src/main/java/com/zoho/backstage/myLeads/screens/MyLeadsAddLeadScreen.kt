/*
 * Collects a name, e-mail and company, builds a lead from them and saves it through the view
 * model; the outcome message goes to the snackbar, and only a successful save leaves the screen.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import unnamed.ExhibitorRequest

/** A lead typed in; once saved, back to the list. */
@Composable
fun MyLeadsAddLeadScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    // Plain remember, so typed text survives recomposition but not activity recreation.
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val company = remember { mutableStateOf("") }
    LeadsPage("Add lead") {
        LeadsField("Name", name)
        LeadsField("E-mail", email)
        LeadsField("Company", company)
        Button({
            // E-mail and company left blank go as empty strings, and the ticket id passed is null,
            // unlike the scan screen.
            val lead = ExhibitorRequest().apply { this.name = name.value; this.email = email.value; this.company = company.value }
            myLeadsViewModel.addLead(lead, null) { event, added ->
                triggerSnackBar(event)
                // On failure the screen stays, fields still filled, for another try.
                if (added) navController.popBackStack()
            }
        }, enabled = name.value.isNotBlank()) { Text("Save lead") }
    }
}
