/*
 * Builds the leads section's navigation host. MyLeadsRootNavigationGraph resolves defaulted
 * arguments from defaultFlags, registers nine routes through NavGraphContent and hands that
 * builder to NavHost, then stores a RecomposeBlock so the runtime can rerun the whole call. Eight
 * routes share the same controller, view model, snackbar host state and snackbar callback, and
 * each wraps the callback in its own remembered lambda; the onboarding route gets only the
 * controller. The startRestartGroup and endRestartGroup calls must stay paired around all of this,
 * and updateScope is reached only when endRestartGroup returns a scope.
 */
package com.zoho.backstage.myLeads.graphs;

import androidx.compose.ui.Modifier;
import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostKt;

import static java.util.Collections.emptyList;

import com.zoho.backstage.myLeads.screens.MyLeadsDestination;
import com.zoho.backstage.myLeads.screens.MyLeadsScreenBottomNav;
import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;
import com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.material3.SnackbarHostState;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MyLeadsNavGraphKt {
    /**
     * navController, myLeadsViewModel and snackbarHostState must be non-null and are checked
     * first. defaultFlags bit 4 selects Modifier.Companion, bit 8 the Overview route and bit 32
     * the no-op trigger, ignoring whatever was passed for those parameters; for example
     * defaultFlags 44 (4 | 8 | 32) discards all three passed values.
     */
    public static final void MyLeadsRootNavigationGraph(final NavHostController navController, final MyLeadsViewModel myLeadsViewModel, Modifier modifier, String startDestination, final SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, Composer composer, final int changed, final int defaultFlags) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(myLeadsViewModel, "myLeadsViewModel");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        // Everything composed up to endRestartGroup belongs to this restartable group, including
        // the NavHost call.
        Composer restartComposer = composer.startRestartGroup(-1172810438);
        Modifier modifier2 = (defaultFlags & 4) != 0 ? Modifier.Companion : modifier;
        String startDestination2 = (defaultFlags & 8) != 0 ? MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute() : startDestination;
        // a defaulted start destination clears its bits in the changed flags
        final int dirty = (defaultFlags & 8) != 0 ? changed & ~0x1c00 : changed;
        // With bit 32 set, snackbar events raised by any screen reach the no-op singleton and are
        // discarded.
        Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar2 = (defaultFlags & 32) != 0 ? MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1.INSTANCE : triggerSnackBar;

        // registers every destination of the leads graph
        final class NavGraphContent extends Lambda implements Function1 {
            public final NavHostController $navController;
            public final MyLeadsViewModel $myLeadsViewModel;
            public final SnackbarHostState $snackbarHostState;
            public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
            /**
             * Holds the adjusted dirty mask rather than the raw changed value; each screen route
             * derives its own flags from it.
             */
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
             * Unpacks the untyped builder for the typed overload and always returns Unit.INSTANCE.
             */
            @Override
            public Object invoke(Object navGraphBuilder) {
                invoke((NavGraphBuilder) navGraphBuilder);
                return Unit.INSTANCE;
            }

            /**
             * Every route passes empty argument and deep-link lists, so none declares navigation
             * arguments or deep links; each route string comes from a MyLeadsScreenBottomNav or
             * MyLeadsDestination object.
             */
            public final void invoke(NavGraphBuilder NavHost) {
                Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
                // Each content lambda is wrapped by composableLambdaInstance with tracking enabled
                // and its own integer key, distinct for every route in this builder.
                NavGraphBuilderKt.composable(NavHost, MyLeadsScreenBottomNav.Overview.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-983664001, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$1($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsScreenBottomNav.Members.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-1600515722, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$2($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsScreenBottomNav.ScanLeads.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(2136467511, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$3($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsScreenBottomNav.Leads.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(1578483448, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$4($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsDestination.AddLeadScreen.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(1020499385, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$5($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsDestination.ViewLeadScreen.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(462515322, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$6($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsDestination.AddMemberScreen.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-95468741, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$7($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                NavGraphBuilderKt.composable(NavHost, MyLeadsDestination.ViewMemberScreen.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-653452804, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$8($navController, $myLeadsViewModel, $snackbarHostState, $triggerSnackBar, $$dirty)));
                // Onboarding is the only route built without the view model, snackbar state or
                // callback.
                NavGraphBuilderKt.composable(NavHost, MyLeadsDestination.OnBoardingScreen.INSTANCE.getRoute(), emptyList(), emptyList(), (Function3) ComposableLambdaKt.composableLambdaInstance(-1211436867, true, new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$9($navController)));
            }
        }
        // NavHost gets the resolved start route and modifier, a null fourth argument and the
        // builder; its flags move dirty bits 10–12 to bits 4–6, keep bits 7–9 and add bit 3, e.g.
        // dirty 0x0480 gives 16 | 8 | 128 = 152, and the trailing 8 is NavHost's default mask.
        NavHostKt.NavHost(navController, startDestination2, modifier2, null, new NavGraphContent(navController, myLeadsViewModel, snackbarHostState, triggerSnackBar2, dirty), restartComposer, ((dirty >> 6) & 112) | 8 | (dirty & 896), 8);
        // A null scope means the runtime asked for no restart block, so none is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // recomposes the graph with the same arguments
            final class RecomposeBlock extends Lambda implements Function2 {
                public final NavHostController $navController;
                public final MyLeadsViewModel $myLeadsViewModel;
                public final Modifier $modifier;
                public final String $startDestination;
                public final SnackbarHostState $snackbarHostState;
                public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;
                public final int $changed;
                /**
                 * Both masks are saved as received; because defaultFlags is kept, a rerun resolves
                 * the same defaulted parameters again and ignores their stored values.
                 */
                public final int $defaultFlags;

                public RecomposeBlock(NavHostController navController, MyLeadsViewModel myLeadsViewModel, Modifier modifier, String startDestination, SnackbarHostState snackbarHostState, Function1<? super CustomSnackbarViewEvent, Unit> triggerSnackBar, int changed, int defaultFlags) {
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
                    return Unit.INSTANCE;
                }

                /**
                 * The runtime's changedFlags is not used; the saved $changed with bit 0 set goes
                 * through updateChangedFlags instead, so a saved 0x0006 is passed as
                 * updateChangedFlags(0x0007).
                 */
                public final void invoke(Composer composer2, int changedFlags) {
                    MyLeadsNavGraphKt.MyLeadsRootNavigationGraph($navController, $myLeadsViewModel, $modifier, $startDestination, $snackbarHostState, $triggerSnackBar, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $defaultFlags);
                }
            }
            // The block captures the resolved modifier2, startDestination2 and triggerSnackBar2
            // together with the original changed rather than dirty, so the ~0x1c00 clearing is
            // applied again on each rerun.
            scope.updateScope(new RecomposeBlock(navController, myLeadsViewModel, modifier2, startDestination2, snackbarHostState, triggerSnackBar2, changed, defaultFlags));
        }
    }
}
