package com.zoho.backstage.myLeads.screens

/** The screens opened from the main ones: adding and viewing a lead or a member, and onboarding. */
sealed class MyLeadsDestination(val route: String) {
    object AddLeadScreen : MyLeadsDestination("add_lead")
    object ViewLeadScreen : MyLeadsDestination("view_lead")
    object AddMemberScreen : MyLeadsDestination("add_member")
    object ViewMemberScreen : MyLeadsDestination("view_member")
    object OnBoardingScreen : MyLeadsDestination("onboarding")
}
