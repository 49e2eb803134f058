/*
 * Builds a booth member from a name and e-mail address and saves it through the view model,
 * showing the outcome in the snackbar and returning to the previous screen only on success.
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

/** A booth member added by name and e-mail address; once saved, back to the members. */
@Composable
fun MyLeadsAddMemberScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    // Held with remember only, so activity recreation clears them.
    val name = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    LeadsPage("Add member") {
        LeadsField("Name", name)
        LeadsField("E-mail", email)
        Button({
            // Only the e-mail is required by the button's enabled check; the name may be left
            // empty.
            val member = ExhibitorRequest().apply { this.name = name.value; this.email = email.value }
            myLeadsViewModel.addMember(member) { event, added ->
                triggerSnackBar(event)
                // A failed save keeps the typed values on screen for another try.
                if (added) navController.popBackStack()
            }
        }, enabled = email.value.isNotBlank()) { Text("Save member") }
    }
}
