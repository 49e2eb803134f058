/*
 * Error callback for removing a session question reaction; on any error it resets the held view's
 * alpha to 1.0.
 */
package com.zoho.backstage.activity;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReactionErrorHandler extends Lambda implements Function1 {
    public final View view;

    public ReactionErrorHandler(View view, QuestionsActivity questionsActivity) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object error) {
        this.view.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
