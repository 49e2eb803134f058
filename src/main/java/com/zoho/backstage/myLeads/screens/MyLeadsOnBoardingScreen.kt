/*
 * Shows a short explanation of My Leads; its button pops this screen off the back stack, returning
 * to the screen that opened it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/** What My Leads is for. */
@Composable
fun MyLeadsOnBoardingScreen(navController: NavHostController) {
    LeadsPage("Welcome to My Leads") {
        Text("Scan a visitor's badge or type their details to keep them as a lead, and add your booth's team as members.")
        Button({ navController.popBackStack() }) { Text("Got it") }
    }
}
