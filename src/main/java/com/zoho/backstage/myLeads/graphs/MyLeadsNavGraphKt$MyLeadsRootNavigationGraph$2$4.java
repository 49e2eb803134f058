/*
 * Composes the Leads route of the leads graph. On each composition it takes the back stack entry
 * and Composer, reuses or builds a remembered snackbar wrapper, and calls MyLeadsListingScreen
 * with the controller, view model and snackbar host state captured when the graph builder created
 * this instance. The fields are fixed in the constructor and read on every call.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.screens.MyLeadsListingScreenKt;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$4 extends Lambda<Unit> implements Function3<NavBackStackEntry, Composer, Integer, Unit> {
    public final NavHostController $navController;
    public final MyLeadsViewModel $myLeadsViewModel;
    public final SnackbarHostState $snackbarHostState;
    public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
    public final int $$dirty;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$4(NavHostController $receiver, MyLeadsViewModel $myLeadsViewModel, SnackbarHostState $snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> $triggerSnackBar, int dirty) {
        super(3);
        this.$navController = $receiver;
        this.$myLeadsViewModel = $myLeadsViewModel;
        this.$snackbarHostState = $snackbarHostState;
        this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) $triggerSnackBar;
        this.$$dirty = dirty;
    }

    @Override
    public Unit invoke(NavBackStackEntry navBackStackEntry, Composer composer, Integer num) {
        // Unboxes the Integer flags for the typed overload; a null Integer would throw on
        // intValue.
        invoke(navBackStackEntry, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(NavBackStackEntry it, Composer $composer, int $changed) {
        // The back stack entry is only null-checked; no route arguments are read from it.
        Intrinsics.checkNotNullParameter(it, "it");
        NavHostController navController = this.$navController;
        MyLeadsViewModel myLeadsViewModel = this.$myLeadsViewModel;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        Function1<CustomSnackbarViewEvent, Unit> function1 = this.$triggerSnackBar;
        // the snackbar callback is remembered and rebuilt only when triggerSnackBar changes
        $composer.startReplaceableGroup(1157296644);
        boolean invalid$iv = $composer.changed(function1);
        Object it$iv = $composer.rememberedValue();
        // A new wrapper is made when changed reports a different triggerSnackBar, or when the slot
        // still holds Empty, as on this group's first composition.
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$4$1$1(function1);
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceableGroup();
        // The listing screen's flags come from the captured dirty, not $changed: bits 13–15 shift
        // to bits 7–9 and 72 is OR-ed in, so dirty 0x2000 gives 128 | 72 = 200; the last 0 sets no
        // default bits.
        MyLeadsListingScreenKt.MyLeadsListingScreen(navController, myLeadsViewModel, snackbarHostState, (Function1) it$iv, $composer, (this.$$dirty >> 6) & 896 | 72, 0);
    }
}
