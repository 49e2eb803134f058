package com.zoho.backstage.myLeads.graphs;

import androidx.compose.ui.d;
import androidx.navigation.compose.f;
import androidx.navigation.compose.g;

import com.zoho.backstage.myLeads.screens.MyLeadsDestination;
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import unnamed.ComposableLambdaKt;
import unnamed.Composer;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.NavGraphBuilder;
import unnamed.NavHostController;
import unnamed.ScopeUpdateScope;
import unnamed.SnackbarHostState;
import unnamed.Unit;
import unnamed.UpdateChangedFlagsKt;

/**
 * Root navigation graph for the leads screens. Everything below is built from the arguments of a
 * single call.
 */
public final class MyLeadsNavGraphKt {
    /**
     * Arguments whose bits are set in defaultFlags fall back to defaults: bit 4 for modifier, 8
     * for startDestination, 32 for triggerSnackBar. changed carries the caller's per-argument
     * change bits in three-bit slots.
     */
    public static final void MyLeadsRootNavigationGraph(final NavHostController navController, final MyLeadsViewModel myLeadsViewModel, d modifier, String startDestination, final SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, Composer composer, final int changed, final int defaultFlags) {
        Intrinsics.f(navController, "navController");
        Intrinsics.f(myLeadsViewModel, "myLeadsViewModel");
        Intrinsics.f(snackbarHostState, "snackbarHostState");
        // All later composer calls go through restartComposer, including the restart registration
        // at the end.
        Composer restartComposer = composer.q(-1172810438);
        d modifier2 = (defaultFlags & 4) != 0 ? d.a.c : modifier;
        // Leaving startDestination out opens the graph at the Overview route. Any value passed in
        // should name one of the nine routes registered below.
        String startDestination2 = (defaultFlags & 8) != 0 ? MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute() : startDestination;
        // a defaulted start destination clears its bits in the changed flags
        final int dirty = (defaultFlags & 8) != 0 ? changed & ~0x1c00 : changed;
        // With no trigger given, the shared no-op instance is used, so snackbar events from every
        // screen are dropped.
        Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar2 = (defaultFlags & 32) != 0 ? MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1.INSTANCE : triggerSnackBar;

        // registers every destination of the leads graph
        final class NavGraphContent extends Lambda implements Function1 {
            /**
             * These captured values are shared by every destination. $$dirty keeps the caller's
             * change bits so each screen block can derive its own flags.
             */
            public final NavHostController $navController;
            public final MyLeadsViewModel $myLeadsViewModel;
            public final SnackbarHostState $snackbarHostState;
            public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
            public final int $$dirty;

            public NavGraphContent(NavHostController navController, MyLeadsViewModel myLeadsViewModel, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int dirty) {
                super(1);
                this.$navController = navController;
                this.$myLeadsViewModel = myLeadsViewModel;
                this.$snackbarHostState = snackbarHostState;
                this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) triggerSnackBar;
                this.$$dirty = dirty;
            }

            /**
             * Unpacks the untyped builder for the typed overload and always returns Unit.a.
             */
            @Override
            public Object invoke(Object navGraphBuilder) {
                invoke((NavGraphBuilder) navGraphBuilder);
                return Unit.a;
            }

            /**
             * Onboarding receives only the nav controller. The other eight routes also get the
             * view model, snackbar state, trigger and dirty flags.
             */
            public final void invoke(NavGraphBuilder NavHost) {
                Intrinsics.f(NavHost, "$this$NavHost");
                f.a(NavHost, MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute(), ComposableLambdaKt.b(-983664001, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$1($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsScreenBottomNav.Members.INSTANCE.getRoute(), ComposableLambdaKt.b(-1600515722, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$2($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsScreenBottomNav.ScanLeads.INSTANCE.getRoute(), ComposableLambdaKt.b(2136467511, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$3($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsScreenBottomNav.Leads.INSTANCE.getRoute(), ComposableLambdaKt.b(1578483448, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$4($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsDestination.AddLeadScreen.INSTANCE.getRoute(), ComposableLambdaKt.b(1020499385, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$5($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsDestination.ViewLeadScreen.INSTANCE.getRoute(), ComposableLambdaKt.b(462515322, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$6($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsDestination.AddMemberScreen.INSTANCE.getRoute(), ComposableLambdaKt.b(-95468741, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$7($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsDestination.ViewMemberScreen.INSTANCE.getRoute(), ComposableLambdaKt.b(-653452804, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$8($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                f.a(NavHost, MyLeadsDestination.OnBoardingScreen.INSTANCE.getRoute(), ComposableLambdaKt.b(-1211436867, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$9($navController)));
            }
        }
        // startDestination is the fourth parameter here (bits 10-12) but the second in the host
        // call (bits 4-6), so it is shifted right by 6. For example, 0x1c00 >> 6 & 112 gives 0x70.
        // modifier is third in both calls, so 896 (bits 7-9) stays in place.
        g.b(navController, startDestination2, modifier2, null, new NavGraphContent(navController, myLeadsViewModel, snackbarHostState, triggerSnackBar2, dirty), restartComposer, ((dirty >> 6) & 112) | 8 | (dirty & 896), 8);
        // A restart block is registered only when a scope is returned. With null, nothing
        // re-invokes this graph from here.
        ScopeUpdateScope scope = restartComposer.w();
        if (scope != null) {
            // recomposes the graph with the same arguments
            final class RecomposeBlock extends Lambda implements Function2 {
                /**
                 * Holds the resolved modifier and start destination, together with the caller's
                 * original changed and defaultFlags.
                 */
                public final NavHostController $navController;
                public final MyLeadsViewModel $myLeadsViewModel;
                public final d $modifier;
                public final String $startDestination;
                public final SnackbarHostState $snackbarHostState;
                public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
                public final int $changed;
                public final int $defaultFlags;

                public RecomposeBlock(NavHostController navController, MyLeadsViewModel myLeadsViewModel, d modifier, String startDestination, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int changed, int defaultFlags) {
                    super(2);
                    this.$navController = navController;
                    this.$myLeadsViewModel = myLeadsViewModel;
                    this.$modifier = modifier;
                    this.$startDestination = startDestination;
                    this.$snackbarHostState = snackbarHostState;
                    this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) triggerSnackBar;
                    this.$changed = changed;
                    this.$defaultFlags = defaultFlags;
                }

                @Override
                public Object invoke(Object composer2, Object num) {
                    invoke((Composer) composer2, ((Number) num).intValue());
                    return Unit.a;
                }

                /**
                 * Each restart passes $changed with its lowest bit set and the same defaultFlags.
                 */
                public final void invoke(Composer composer2, int changedFlags) {
                    MyLeadsNavGraphKt.MyLeadsRootNavigationGraph($navController, $myLeadsViewModel, $modifier, $startDestination, $snackbarHostState, $triggerSnackBar, composer2, UpdateChangedFlagsKt.N0($changed | 1), $defaultFlags);
                }
            }
            // Because defaultFlags is passed unchanged, defaulted arguments are resolved again on
            // restart. With bit 8 set, the stored route is ignored and Overview is computed again,
            // which yields the same value.
            scope.a(new RecomposeBlock(navController, myLeadsViewModel, modifier2, startDestination2, snackbarHostState, triggerSnackBar2, changed, defaultFlags));
        }
    }
}
