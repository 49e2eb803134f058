package com.zoho.backstage.myLeads.screens

/** The four main screens of My Leads, reached from the overview. */
sealed class MyLeadsScreenBottomNav(val route: String) {
    object Overview : MyLeadsScreenBottomNav("overview")
    object Members : MyLeadsScreenBottomNav("members")
    object ScanLeads : MyLeadsScreenBottomNav("scan_leads")
    object Leads : MyLeadsScreenBottomNav("leads")
}
