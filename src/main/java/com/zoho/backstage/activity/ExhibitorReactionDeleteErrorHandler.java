/*
 * Error callback for the request that posts a new exhibitor question reaction; whatever the error,
 * it sets the held view's alpha back to 1.0.
 */
package com.zoho.backstage.activity;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExhibitorReactionDeleteErrorHandler extends Lambda implements Function1 {
    public final View view;

    public ExhibitorReactionDeleteErrorHandler(View view, QuestionsActivity questionsActivity) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object error) {
        this.view.setAlpha(1.0f);
        return Unit.INSTANCE;
    }
}
