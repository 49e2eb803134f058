/*
 * Shows lead and member counts from the view model, which recompose when those lists change, and
 * buttons that navigate by route to the leads, scan and members screens and to onboarding.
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

/** How many leads and members the exhibitor has, and the way to each main screen. */
@Composable
fun MyLeadsOverviewScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    LeadsPage("My Leads") {
        // Both counts read zero until load() fills the lists.
        Text("Leads: ${myLeadsViewModel.leads.size}")
        Text("Members: ${myLeadsViewModel.members.size}")
        Button({ navController.navigate(MyLeadsScreenBottomNav.Leads.route) }) { Text("View leads") }
        Button({ navController.navigate(MyLeadsScreenBottomNav.ScanLeads.route) }) { Text("Scan a badge") }
        Button({ navController.navigate(MyLeadsScreenBottomNav.Members.route) }) { Text("View members") }
        // Onboarding pops itself off the stack, so its button comes back here.
        TextButton({ navController.navigate(MyLeadsDestination.OnBoardingScreen.route) }) { Text("How it works") }
    }
}
