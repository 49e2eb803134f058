/*
 * Takes a typed badge code and saves it as a lead through the view model, passing an empty lead
 * body with the code as ticket id; the screen stays open for the next code.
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

/** A badge's code (its ticket id) makes a lead; the code is typed, as no camera reads it here. */
@Composable
fun MyLeadsScanLeadsScreen(navController: NavHostController, myLeadsViewModel: MyLeadsViewModel, snackbarHostState: SnackbarHostState, triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = {}) {
    val code = remember { mutableStateOf("") }
    LeadsPage("Scan a badge") {
        LeadsField("Badge code", code)
        Button({
            // The enabled check blocks whitespace-only codes, and trim drops surrounding spaces
            // before sending.
            myLeadsViewModel.addLead(ExhibitorRequest(), code.value.trim()) { event, added ->
                triggerSnackBar(event)
                // Cleared only on success, so a failed code stays in the field for retry.
                if (added) code.value = ""
            }
        }, enabled = code.value.isNotBlank()) { Text("Add lead") }
    }
}
