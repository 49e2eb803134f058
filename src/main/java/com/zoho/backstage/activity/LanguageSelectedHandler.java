/*
 * Callback run with a selected Languages value: it fails fast on null, then asks the EventActivity
 * to schedule a layout refresh, whichever language was picked.
 */
package com.zoho.backstage.activity;

import com.zoho.backstage.model.site.Languages;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectedHandler extends Lambda implements Function1 {
    public final EventActivity activity;

    public LanguageSelectedHandler(EventActivity eventActivity) {
        super(1);
        this.activity = eventActivity;
    }

    @Override
    public final Object invoke(Object languages) {
        // The cast throws ClassCastException for any argument that is not a Languages.
        Intrinsics.checkNotNullParameter((Languages) languages, "<anonymous parameter 0>");
        this.activity.scheduleLayoutRefresh();
        return Unit.INSTANCE;
    }
}
