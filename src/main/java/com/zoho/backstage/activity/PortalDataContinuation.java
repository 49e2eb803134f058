package com.zoho.backstage.activity;

import unnamed.JoinUtilsKt;
import unnamed.ResumeHandle;
import unnamed.SemanticsRole;
import unnamed.SuspendBlock;
import unnamed.SuspendMetadata;
import unnamed.TaskScope;
import unnamed.TwoArgFunction;

/**
 * Coroutine body for PortalMainActivity's database load. It never suspends itself; it only checks
 * the resume value and then calls onDataLoaded on the activity.
 */
@SuspendMetadata(c = "com.zoho.backstage.activity.PortalMainActivity$getDataFromDb$2$1", f = "PortalMainActivity.kt", l = {}, m = "invokeSuspend")
public final class PortalDataContinuation extends SuspendBlock implements TwoArgFunction {
    public final PortalMainActivity activity;

    public PortalDataContinuation(PortalMainActivity portalMainActivity, ResumeHandle<? super PortalDataContinuation> continuation) {
        super(2, (ResumeHandle) continuation);
        this.activity = portalMainActivity;
    }

    @Override
    public final ResumeHandle<SemanticsRole> create(Object obj, ResumeHandle<?> continuation) {
        // Each run gets a new instance, so separate invocations don't share continuation state.
        return (ResumeHandle<SemanticsRole>) (ResumeHandle) new PortalDataContinuation(this.activity, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PortalDataContinuation) (Object) create((TaskScope) scope, (ResumeHandle) continuation)).invokeSuspend(SemanticsRole.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // onDataLoaded runs only if this check of the resume value returns normally.
        JoinUtilsKt.throwIfFailure(obj);
        this.activity.onDataLoaded();
        return SemanticsRole.INSTANCE;
    }
}
