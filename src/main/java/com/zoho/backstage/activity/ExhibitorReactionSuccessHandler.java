/*
 * Success callback for removing an exhibitor question reaction; it ignores the response and sets
 * the held view's alpha back to 1.0.
 */
package com.zoho.backstage.activity;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExhibitorReactionSuccessHandler extends Lambda implements Function1 {
    public final View view;

    public ExhibitorReactionSuccessHandler(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object response) {
        this.view.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
