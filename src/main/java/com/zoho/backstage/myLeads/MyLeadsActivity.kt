package com.zoho.backstage.myLeads

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.zoho.backstage.myLeads.graphs.MyLeadsNavGraphKt
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel
import kotlinx.coroutines.launch

/**
 * The exhibitor's My Leads screens: the leads navigation graph in a Scaffold whose snackbar shows
 * what the screens report. The graph opens at its default route, the overview.
 */
class MyLeadsActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[MyLeadsViewModel::class.java]
        setContent {
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            val triggerSnackBar: (CustomSnackbarViewEvent) -> Unit = remember { { scope.launch { snackbarHostState.showSnackbar(it.message) } } }
            val navController = rememberNavController()
            LaunchedEffect(viewModel) { viewModel.load(triggerSnackBar) }
            MaterialTheme {
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                    // The graph is compiled Compose code, called with this composer; default flag 8
                    // leaves startDestination to the graph.
                    MyLeadsNavGraphKt.MyLeadsRootNavigationGraph(navController, viewModel, Modifier.padding(padding), null, snackbarHostState, triggerSnackBar, currentComposer, 0, 8)
                }
            }
        }
    }
}
