package com.zoho.backstage.activity;

import com.zoho.backstage.model.site.Languages;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;
import unnamed.RuntimeChecksKt;
import unnamed.SemanticsRole;

/**
 * Called with the selected Languages value, which is only null-checked. The event activity then
 * schedules a layout refresh.
 */
public final class LanguageSelectedHandler extends LambdaBase implements OneArgFunction {
    public final EventActivity activity;

    public LanguageSelectedHandler(EventActivity eventActivity) {
        super(1);
        this.activity = eventActivity;
    }

    @Override
    public final Object invoke(Object languages) {
        RuntimeChecksKt.checkParameterNotNull((Languages) languages, "<anonymous parameter 0>");
        this.activity.scheduleLayoutRefresh();
        return SemanticsRole.INSTANCE;
    }
}
