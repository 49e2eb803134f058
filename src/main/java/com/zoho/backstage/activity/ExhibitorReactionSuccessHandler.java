package com.zoho.backstage.activity;

import android.view.View;

import unnamed.LambdaBase;
import unnamed.OneArgFunction;
import unnamed.SemanticsRole;

/**
 * Success handler for removeExhibitorQuestionReaction; it returns the reacted view to full
 * opacity.
 */
public final class ExhibitorReactionSuccessHandler extends LambdaBase implements OneArgFunction {
    public final View view;

    public ExhibitorReactionSuccessHandler(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public final Object invoke(Object response) {
        this.view.setAlpha(1.0f);
        return SemanticsRole.INSTANCE;
    }
}
