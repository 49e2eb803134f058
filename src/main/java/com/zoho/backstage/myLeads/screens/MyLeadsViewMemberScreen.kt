/*
 * Shows the member the members list stored in the view model, its title and e-mail, with a Back
 * button that pops the stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel

/** The member picked in the list. */
@Composable
fun MyLeadsViewMemberScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    // May be null; then the title falls back to Member and no e-mail line appears.
    val member = myLeadsViewModel.selectedMember
    LeadsPage(member?.title() ?: "Member") {
        member?.email?.let { Text("E-mail: $it") }
        TextButton({ navController.popBackStack() }) { Text("Back") }
    }
}
