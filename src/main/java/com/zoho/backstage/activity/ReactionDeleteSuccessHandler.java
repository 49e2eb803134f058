package com.zoho.backstage.activity;

import android.view.View;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;
import unnamed.SemanticsRole;

/**
 * Success handler for reactToSessionQuestion. It ignores the response and returns the reacted view
 * to full opacity.
 */
public final class ReactionDeleteSuccessHandler extends LambdaBase implements OneArgFunction {
    public final View view;

    public ReactionDeleteSuccessHandler(View view, QuestionsActivity questionsActivity) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object response) {
        this.view.setAlpha(1.0f);
        return SemanticsRole.INSTANCE;
    }
}
