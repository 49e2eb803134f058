/*
 * Wraps the triggerSnackBar function passed down by the leads graph in a one-argument lambda that
 * the AddMember route remembers across recompositions and hands to its screen; each call checks
 * the event is non-null and forwards it unchanged.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$7$1$1 extends Lambda implements Function1 {
    public final Function1<CustomSnackbarViewEvent, Unit> $triggerSnackBar;

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$2$7$1$1(Function1<? super CustomSnackbarViewEvent, Unit> function1) {
        super(1);
        this.$triggerSnackBar = (Function1<CustomSnackbarViewEvent, Unit>) function1;
    }

    @Override
    public Object invoke(Object customSnackbarViewEvent) {
        invoke((CustomSnackbarViewEvent) customSnackbarViewEvent);
        return Unit.INSTANCE;
    }

    public final void invoke(CustomSnackbarViewEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Events pass through untouched; a null event throws before reaching the wrapped function.
        this.$triggerSnackBar.invoke(it);
    }
}
