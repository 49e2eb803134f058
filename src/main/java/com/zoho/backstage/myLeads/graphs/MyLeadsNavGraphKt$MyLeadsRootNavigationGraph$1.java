/*
 * Supplies the fallback snackbar callback used when the graph's caller leaves triggerSnackBar
 * unset: a shared stateless singleton that checks the event is non-null and then discards it.
 */
package com.zoho.backstage.myLeads.graphs;

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1 extends Lambda implements Function1 {
    public static final MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1 INSTANCE = new MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1();

    public MyLeadsNavGraphKt$MyLeadsRootNavigationGraph$1() {
        super(1);
    }

    @Override
    public Object invoke(Object customSnackbarViewEvent) {
        // The untyped entry point casts to CustomSnackbarViewEvent, so an argument of another type
        // fails with ClassCastException before the null check.
        invoke((CustomSnackbarViewEvent) customSnackbarViewEvent);
        return Unit.INSTANCE;
    }

    // default snackbar trigger: does nothing
    public final void invoke(CustomSnackbarViewEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
