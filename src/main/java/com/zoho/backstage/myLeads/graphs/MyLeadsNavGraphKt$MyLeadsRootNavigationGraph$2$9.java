/*
 * Composes the onboarding route, which unlike the other leads routes captures only the navigation
 * controller: no view model, snackbar host state or snackbar callback reaches this screen, so
 * nothing is remembered here.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.screens.MyLeadsOnBoardingScreenKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$9 extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final NavHostController $navController;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$9(NavHostController $receiver) {
        super(3);
        this.$navController = $receiver;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The fixed flag value 8 is passed whatever $changed holds, and the back stack entry is
        // never read.
        MyLeadsOnBoardingScreenKt.MyLeadsOnBoardingScreen(this.$navController, $composer, 8);
    }
}
