package com.zoho.backstage.myLeads.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ExhibitorRequest

/** A leads screen: its title above its content, in one scrolling column. */
@Composable
internal fun LeadsPage(title: String, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        content()
    }
}

@Composable
internal fun LeadsField(label: String, value: MutableState<String>) {
    OutlinedTextField(value.value, { value.value = it }, label = { Text(label) }, singleLine = true)
}

/** What a list shows for a lead or member: the name, else the e-mail address or ticket id. */
internal fun ExhibitorRequest.title(): String = name ?: email ?: ticketId ?: id.orEmpty()
