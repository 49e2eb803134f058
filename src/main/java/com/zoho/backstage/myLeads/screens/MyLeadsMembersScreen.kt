/*
 * Lists the view model's booth members as buttons titled by title(); picking one stores it as the
 * selected member and opens the view-member screen, and a last button opens the add-member form.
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

/** The booth's members; one opens in the view-member screen. */
@Composable
fun MyLeadsMembersScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    LeadsPage("Members") {
        // Also shown while the first members fetch is pending, as the list starts empty.
        if (myLeadsViewModel.members.isEmpty()) Text("No members yet")
        myLeadsViewModel.members.forEach { member ->
            TextButton({
                // Must precede navigate: the view-member screen has only this field to learn which
                // member to show.
                myLeadsViewModel.selectedMember = member
                navController.navigate(MyLeadsDestination.ViewMemberScreen.route)
            }) { Text(member.title()) }
        }
        Button({ navController.navigate(MyLeadsDestination.AddMemberScreen.route) }) { Text("Add member") }
    }
}
