package com.zoho.backstage.activity;

import android.view.View;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;
import unnamed.SemanticsRole;

/**
 * Error handler for reactToSessionQuestion. It ignores the error and returns the reacted view to
 * full opacity.
 */
public final class ReactionDeleteErrorHandler extends LambdaBase implements OneArgFunction {
    public final View view;

    public ReactionDeleteErrorHandler(View view, QuestionsActivity questionsActivity) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object error) {
        this.view.setAlpha(1.0f);
        return SemanticsRole.INSTANCE;
    }
}
