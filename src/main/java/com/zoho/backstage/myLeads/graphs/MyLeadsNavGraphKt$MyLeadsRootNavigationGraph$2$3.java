package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.screens.MyLeadsScanLeadsScreenKt;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function3;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavBackStackEntry;
import unnamed.NavHostController;
import unnamed.SnackbarHostState;
import unnamed.Unit;

/**
 * Hosts MyLeadsScanLeadsScreen at the ScanLeads route. It passes along the shared nav controller,
 * view model and snackbar state, plus a remembered wrapper around triggerSnackBar.
 */
final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$3 extends Lambda implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final NavHostController $navController;
    public final MyLeadsViewModel $myLeadsViewModel;
    public final SnackbarHostState $snackbarHostState;
    public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
    public final int $$dirty;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$3(NavHostController $receiver, MyLeadsViewModel $myLeadsViewModel, SnackbarHostState $snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> $triggerSnackBar, int dirty) {
        super(3);
        this.$navController = $receiver;
        this.$myLeadsViewModel = $myLeadsViewModel;
        this.$snackbarHostState = $snackbarHostState;
        this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) $triggerSnackBar;
        this.$$dirty = dirty;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.a;
    }

    /**
     * The back stack entry is only null-checked and $changed goes unused. No route arguments are
     * read here.
     */
    public final void invoke(NavBackStackEntry it, Composer $composer, int $changed) {
        Intrinsics.f(it, "it");
        NavHostController navController = this.$navController;
        MyLeadsViewModel myLeadsViewModel = this.$myLeadsViewModel;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        Function1<CustomSnackbarViewEvent, Unit> function1 = this.$triggerSnackBar;
        // the snackbar callback is remembered and rebuilt only when triggerSnackBar changes
        $composer.e(1157296644);
        boolean invalid$iv = $composer.P(function1);
        Object it$iv = $composer.f();
        if (invalid$iv || it$iv == Composer.a.b) {
            it$iv = new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$3$1$1(function1);
            $composer.G(it$iv);
        }
        $composer.L();
        // (dirty >> 6) & 896 moves the snackbarHostState bits from 13-15 into the third-argument
        // slot at 7-9, so 0xe000 becomes 896. 72 sets the fixed bits 8 and 64.
        MyLeadsScanLeadsScreenKt.MyLeadsScanLeadsScreen(navController, myLeadsViewModel, snackbarHostState, (Function1) it$iv, $composer, (this.$$dirty >> 6) & 896 | 72, 0);
    }
}
