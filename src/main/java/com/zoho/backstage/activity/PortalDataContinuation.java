/*
 * Coroutine body that, once resumed, passes the resume value to JoinUtilsKt.throwIfFailure and
 * then calls the activity's onDataLoaded. It has no suspension points, so a single invokeSuspend
 * call runs it to completion and returns Unit.
 */
package com.zoho.backstage.activity;

import unnamed.JoinUtilsKt;
import unnamed.TaskScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
@DebugMetadata(c = "com.zoho.backstage.activity.PortalMainActivity$getDataFromDb$2$1", f = "PortalMainActivity.kt", l = {}, m = "invokeSuspend")
public final class PortalDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PortalMainActivity activity;

    public PortalDataContinuation(PortalMainActivity portalMainActivity, Continuation<? super PortalDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = portalMainActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start needs its own instance because a coroutine body carries its own state; the
        // copy is bound to the same activity.
        return (Continuation<Unit>) (Continuation) new PortalDataContinuation(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy for the given scope and runs it at once with Unit as the resume
        // value.
        return ((PortalDataContinuation) (Object) create((TaskScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JoinUtilsKt.throwIfFailure(obj);
        this.activity.onDataLoaded();
        return Unit.INSTANCE;
    }
}
