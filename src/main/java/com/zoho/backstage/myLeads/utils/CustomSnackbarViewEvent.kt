package com.zoho.backstage.myLeads.utils

/** A message that a leads screen asks the host to show in its snackbar. */
data class CustomSnackbarViewEvent(val message: String)
