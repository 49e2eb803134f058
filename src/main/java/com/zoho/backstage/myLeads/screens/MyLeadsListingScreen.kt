/*
 * Lists the view model's leads as buttons titled by title(); picking one stores it as the selected
 * lead and opens the view-lead screen, and a last button opens the add-lead form.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.Button
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/** The exhibitor's leads; one opens in the view-lead screen. */
@Composable
fun MyLeadsListingScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    LeadsPage("Leads") {
        // Also shown before the first load completes, since the list starts empty.
        if (myLeadsViewModel.leads.isEmpty()) Text("No leads yet")
        myLeadsViewModel.leads.forEach { lead ->
            TextButton({
                // Set before navigating, because the view screen reads this selection rather than
                // a route argument.
                myLeadsViewModel.selectedLead = lead
                navController.navigate(MyLeadsDestination.ViewLeadScreen.route)
            }) { Text(lead.title()) }
        }
        Button({ navController.navigate(MyLeadsDestination.AddLeadScreen.route) }) { Text("Add lead") }
    }
}
